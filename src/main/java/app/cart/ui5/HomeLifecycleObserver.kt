/*
 * Turns lifecycle events into home-screen work: ON_START launches review, refund, address, coin,
 * balance, auto-apply and unread-chat collections, passes the customer id and phone number to the
 * shield repository and refreshes the cart, while ON_RESUME clears seen items, tracks the screen
 * opening and loads remote and header config. All other events do nothing. Each fetch is handed to
 * launchFlowCollection on the viewModelScope of either viewModel or refundViewModel. The
 * permission result from orderRefresher decides whether addresses are fetched or permission is
 * requested.
 */
package app.cart.ui5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.routing.launchFlowCollection
import app.cart.presentation.AstroBalanceFetch
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.FetchAddressesCoroutine
import app.home.viewmodel.GetHeadersConfigContinuation
import app.home.viewmodel.HomeFetchCustomerCoinCoroutine
import app.home.viewmodel.HomeFetchRemoteConfigContinuation
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.RefundBottomSheetFetch
import app.home.viewmodel.RefundViewModel
import app.home.viewmodel.ReviewPromptFetch
import app.home.viewmodel.SubmitAutoApplyNewUserCoroutine
import app.home.viewmodel.UnreadChatCountFetch
import location.OrderRefresher
import location.OrderRefresherImpl
import tracking.CartRefresher

/**
 Observes lifecycle events to start home fetch flows.
 - Parameters:
 - viewModel: Home view model.
 - orderRefresher: Decides whether addresses are fetched or a request is made.
 - refundViewModel: Refund view model.
 - cartRefresher: Cart refresher.
 - ecommerceTracker: Seen-items tracker.
 - Returns: (LifecycleOwner, Lifecycle.Event) -> Unit
 - Note: Launches fetch coroutines on start and resume.
*/
internal class HomeLifecycleObserver(
    private val viewModel: HomeViewModel2,
    orderRefresher: OrderRefresherImpl,
    private val refundViewModel: RefundViewModel,
    private val cartRefresher: CartRefresher,
    private val ecommerceTracker: EcommerceTracker
) :
    (LifecycleOwner, Lifecycle.Event) -> Unit {
    /**
     * Stored as the OrderRefresher interface; only isGranted and request are used here.
     */
    private val orderRefresher: OrderRefresher = orderRefresher

    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                viewModel.viewModelScope.launchFlowCollection(
                    ReviewPromptFetch(viewModel, null)
                )
                // isGranted is called separately here, in the branch test below and as the
                // FetchAddressesCoroutine argument.
                viewModel.setLocationPromptShown(orderRefresher.isGranted())
                refundViewModel.viewModelScope.launchFlowCollection(
                    RefundBottomSheetFetch(refundViewModel, null)
                )
                // With permission, addresses are fetched; without it, the permission view is
                // tracked, then request is called, and no address fetch starts on this pass.
                if (orderRefresher.isGranted()) {
                    viewModel.viewModelScope.launchFlowCollection(
                        FetchAddressesCoroutine(
                            viewModel,
                            orderRefresher.isGranted(),
                            null
                        )
                    )
                } else {
                    viewModel.trackLocationPermissionView()
                    orderRefresher.request()
                }
                viewModel.viewModelScope.launchFlowCollection(HomeFetchCustomerCoinCoroutine(viewModel, null))
                viewModel.viewModelScope.launchFlowCollection(AstroBalanceFetch(viewModel, null))
                viewModel.viewModelScope.launchFlowCollection(SubmitAutoApplyNewUserCoroutine(viewModel, null))
                viewModel.viewModelScope.launchFlowCollection(UnreadChatCountFetch(viewModel, null))

                // User data is set only when the customer info, its customerId and its phoneNumber
                // are all non-null; the id is sent as a string, so 42 becomes "42".
                val customerInfo = viewModel.userSession.getCustomerInfo()
                customerInfo?.customerId?.toString()?.let { id ->
                    customerInfo.phoneNumber?.let { phoneNumber ->

                        val userData = hashMapOf(
                            "user_id" to id,
                            "mobile_number" to phoneNumber
                        )
                        viewModel.shieldRepository.setUserData(userData)
                    }
                }
                // Cart refresh is the last ON_START step, after every launch above.
                cartRefresher.refresh()
            }

            Lifecycle.Event.ON_RESUME -> {
                // The tracker's seen-items collection is emptied each time the screen resumes.
                ecommerceTracker.seenItems.clear()
                viewModel.trackOpenScreen()
                viewModel.viewModelScope.launchFlowCollection(
                    HomeFetchRemoteConfigContinuation(viewModel, null)
                )
                viewModel.viewModelScope.launchFlowCollection(
                    GetHeadersConfigContinuation(viewModel, null)
                )
            }

            else -> {
            }
        }
    }
}
