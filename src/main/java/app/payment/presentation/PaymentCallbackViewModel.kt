/*
 * Turns URLs reached by the payment web page into a PaymentResult2 held in cardState, and records
 * failed card-input events to analytics and the logger. onPaymentUrl marks the state as loading,
 * classifies the URL by the first matching path fragment, then writes the result with loading
 * cleared. cardState and callbackUrl skip repeated equal values. Several dependencies are internal
 * so extension functions in the same module can use them.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.analytics.events.OrderFailureTracker
import app.payment.PaymentApi
import app.order.tipping.BranchPurchaseAnalyticsUseCase
import app.payment.card.PaymentListenUrlUseCase
import app.payment.card.PaymentResult2
import session.UserSession
import app.state2.PaymentWebState
import app.util2.UrlParamUtils
import analytics.CommonPropertyModel
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import order.datasource.Logger

class PaymentCallbackViewModel(
    internal val ioDispatcher: CoroutineDispatcher,
    private val paymentListenUrlUseCase: PaymentListenUrlUseCase,
    internal val orderDataRepository: OrderDataRepository,
    internal val paymentRepository: PaymentApi,
    private val paymentAnalytics: OrderFailureTracker,
    private val userSession: UserSession,
    internal val branchPurchaseAnalyticsUseCase: BranchPurchaseAnalyticsUseCase,
    private val orderAnalyticRepository: Logger
) : ViewModel() {

    internal val mutableCardState = MutableLiveData<PaymentWebState>(PaymentWebState())
    /**
     * distinctUntilChanged drops an emission equal to the previous one, so a copied state with
     * unchanged fields does not notify observers again.
     */
    val cardState: LiveData<PaymentWebState> = mutableCardState.distinctUntilChanged()

    internal val mutableCallbackUrl = MutableLiveData<String>(null)
    val callbackUrl = mutableCallbackUrl.distinctUntilChanged()

    fun trackFailedInput(message: String) {
        // With no current address, locationId is sent as null.
        val address = userSession.currentAddress()
        val commonModel = CommonPropertyModel(
            eventCategory = "payment",
            eventAction = "failed input cc",
            eventLabel = message,
            locationId = address?.locationId,
            screenName = "cart",
            userId = userSession.getUserId().toIntOrNull()
        )
        paymentAnalytics.trackOrderFailed(commonModel)
        // The same message goes to the logger as an exception, so the failure appears in both
        // analytics and logs.
        orderAnalyticRepository.error("", "failed input cc", Exception(message))
    }

    fun onPaymentUrl(url: String) {
        // Assigning LiveData.value must happen on the main thread, so this method has to be called
        // there.
        mutableCardState.value = mutableCardState.value?.copy(loading = true)
        // Classifies the redirect URL of the payment page by the path it contains
        val result = when {
            url.contains("payment-status") -> {
                val params = UrlParamUtils.getUrlParams(url)
                // Success holds if any one of three flags holds: result equals success,
                // purchase_tracker is false, or success is true; for example, ?result=success
                // alone gives true.
                val isResultSuccess = params.containsKey("result") && params["result"] == "success"
                val isTrackerDisabled =
                    params.containsKey("purchase_tracker") && !(params["purchase_tracker"] as Boolean)
                val isSuccess = params.containsKey("success") && params["success"] as Boolean
                PaymentResult2.PaymentEWallet(isResultSuccess || isTrackerDisabled || isSuccess, url, params)
            }
            url.contains("payment-ovo-status") -> {
                // Success here is read from the whole URL, not from a parameter.
                val isSuccess = url.contains("payment-success")
                val params = UrlParamUtils.getUrlParams(url)
                PaymentResult2.PaymentOvoStatus(isSuccess, url, params)
            }
            url.contains("payment-success") -> {
                val params = UrlParamUtils.getUrlParams(url)
                PaymentResult2.PaymentSuccess(url = url, data = params)
            }
            url.contains("order-review") -> {
                val params = UrlParamUtils.getUrlParams(url)
                // An order-review redirect is treated as a successful OVO status.
                PaymentResult2.PaymentOvoStatus(true, url, params)
            }
            url.contains("payment-tipping-success") -> {
                val params = UrlParamUtils.getUrlParams(url)
                PaymentResult2.PaymentTippingSuccess(url = url, data = params)
            }
            else -> PaymentResult2.Unknown(url)
        }
        // Copies again from the current value, so fields other than loading and result keep what
        // was last set.
        mutableCardState.value = mutableCardState.value?.copy(loading = false, result = result)
    }

}
