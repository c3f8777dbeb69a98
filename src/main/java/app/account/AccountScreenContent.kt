/*
 * Draws the account screen. Each recomposition copies the latest address result into the shared
 * address list and shows a toast for a successful feedback message. It then reads the wallet,
 * view-model and ticker states, maps the first saved address to a UI model and passes everything
 * to AccountMenuContent. Reading each State's value here makes the composable recompose when that
 * state changes. The click callbacks are new action objects on every recomposition; they capture
 * context, navigator, view models and activityLauncher, and run only when AccountMenuContent
 * invokes them.
 */
package app.account

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import account.AccountMenuContent
import app.account2.AccountViewModel
import app.account2.AccountViewModel2
import app.customer.address2.CustomerAddressUiModel
import app.customer.address2.LocationCloseReasonUiModel
import app.state3.AddressResult
import app.state3.MessageResult
import app.state3.ShareReferralResult
import app.state3.SimpleResult
import app.state3.TickerState
import app.state3.AstroBalanceState
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import timber.log.Timber
import portal.PortalNavigator

class AccountScreenContent(
    val context: Context, val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val addressDataModel: MutableState<MutableList<CustomerAddressDataModel>>,
    val logoutState: MutableState<Boolean>,
    val walletBalanceState: State<AstroBalanceState>,
    val simpleResult: State<SimpleResult>,
    val tickerState: State<TickerState>,
    val referralState: State<ShareReferralResult>,
    val navigator: PortalNavigator,
    val viewModel: AccountViewModel, val locationViewModel: AccountViewModel2
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // This runs on every recomposition. A Fail result is logged again each time, and a Success
        // result re-copies its addresses each time.
        viewModel.refundState.value.let {
            when (it) {
                is AddressResult.Fail -> {
                    Timber.e(it.message)
                }

                is AddressResult.Success -> {
                    // Clearing before adding replaces the contents instead of appending, so
                    // repeated recompositions with the same Success keep one copy of each address.
                    // The list is changed in place, so the MutableState keeps the same reference.
                    addressDataModel.value.clear()
                    addressDataModel.value.addAll(it.customerAddressDataModel)
                }

                else -> {}
            }
        }
        viewModel.feedbackState.value.let {
            when (it) {
                is MessageResult.Fail -> {
                    Timber.e(it.message)
                }

                is MessageResult.Success -> {
                    // Keyed on the result object, so the toast shows once per distinct Success
                    // rather than once per recomposition.
                    LaunchedEffect(it) {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    }
                }

                else -> {}
            }
        }
        val walletBalance = walletBalanceState.value
        val coinBalanceValue = viewModel.cartState.value
        val pointPartnerBalanceValue = viewModel.pointsState.value
        val vouchersValue = viewModel.addressListState.value
        val tierInfoValue = viewModel.accountState.value
        val state = locationViewModel.uiState.value
        val verificationHandlerResult = simpleResult.value
        val mTickerState = tickerState.value
        // Only the first saved address is shown; an empty list yields the default
        // CustomerAddressUiModel(). Null reason fields become empty strings: a reason with title
        // null and content "Closed" maps to ("", "Closed").
        val uiModel = addressDataModel.value.firstOrNull()?.let {
            val closeReason =
                it.locationCloseReason.let { reason ->
                    LocationCloseReasonUiModel(
                        reasonTitle = reason.reasonTitle.orEmpty(),
                        reasonContent = reason.reasonContent.orEmpty()
                    )
                }
            CustomerAddressUiModel(
                serviceLevelName = it.serviceLevelName,
                serviceLevelTotalDuration = it.serviceLevelTotalDuration,
                labelAddress = it.labelAddress,
                locationId = it.locationId,
                isLocationTypeVm = it.isLocationTypeVm,
                locationCloseReason = closeReason
            )
        } ?: CustomerAddressUiModel()
        // What each callback does: onBalanceItemClick removes tickers, and onItemClick dispatches
        // menu ids. onRefresh opens the address screen, and onCopy opens a route-based screen.
        // onShare and onRetry ask the navigator for a CheckoutResult and pass activityLauncher on.
        // onNavigateToSecurity shares referral data, and onApplyPin opens the service-area page.
        AccountMenuContent(
            coinState = coinBalanceValue,
            balanceState = pointPartnerBalanceValue,
            currentState = vouchersValue,
            referralState = tierInfoValue,
            menuState = state,
            pinState = verificationHandlerResult,
            tickerState = mTickerState,
            customerAddress = uiModel,
            onBalanceItemClick = RemoveTickerItemAction(viewModel),
            onItemClick = AccountMenuClickHandler(
                context = context,
                navigator = navigator,
                viewModel = viewModel,
                activityLauncher = activityLauncher,
                logoutState = logoutState
            ),
            onRefresh = OpenAddressListAction(context, navigator),
            onCopy = OpenVoucherListAction(
                context,
                navigator
            ),
            onShare = OpenPaymentMethodsAction(
                context,
                navigator,
                activityLauncher
            ),
            onRetry = OpenPaymentMethodsForResultAction(
                context,
                navigator,
                activityLauncher
            ),
            onNavigateToSecurity = ShareReferralAction2(
                context,
                navigator,
                referralState
            ),
            onApplyPin = OpenServiceAreaPageAction(context),
            astraBalance = walletBalance
        )
    }
}
