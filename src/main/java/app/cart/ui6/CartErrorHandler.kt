package app.cart.ui6

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import analytics.CommonPropertyModel
import app.cart.presentation.CreateOrderState
import app.cart.presentation.GwpUiEvent
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.R
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles create-order states: reports order errors, resets the related cart state and refreshes the cart.
 *
 * ```kotlin
 * val handler = CartErrorHandler(scope, viewModel, onDismiss, onError, context, paymentState, promoCode)
 * ```
 *
 * @param scope Coroutine scope used to deliver the error message
 * @param viewModel Cart view model
 * @param onDismiss Callback invoked on order errors
 * @param onError Callback receiving the error message
 * @param context Context for string resources
 * @param paymentChannel State of the selected payment channel
 * @param promoCode State cleared after an order error
 */
class CartErrorHandler(
    private val scope: CoroutineScope,
    private val viewModel: SuperCartViewModel,
    private val onDismiss: () -> Unit,
    private val onError: (String) -> Unit,
    private val context: Context,
    private val paymentChannel: State<PaymentChannelDataModel>,
    private val promoCode: MutableState<String?>
) : (CreateOrderState) -> Unit {

    override fun invoke(state: CreateOrderState) {
        // The idle state needs no handling and no refresh
        if (state is CreateOrderState.Idle) {
            return
        }
        when (state) {
            is CreateOrderState.CreateOrderError -> {
                // The message is sent from a coroutine, so it can arrive after the resets below.
                scope.launch {
                    // A null error falls back to the generic server error string.
                    onError(state.error ?: context.getString(R.string.err_internal_server))
                }
                // A missing channel name or error becomes an empty string, so the analytics text
                // never contains "null".
                val paymentChannelName = paymentChannel.value.paymentChannelName ?: ""
                val error = state.error ?: ""
                viewModel.paymentAnalytics.trackOrderFailed(
                    CommonPropertyModel(
                        eventCategory = "cart",
                        eventAction = "order failed - " + paymentChannelName,
                        eventLabel = error,
                        locationId = viewModel.userSession.customerAddress?.locationId,
                        screenName = "cart",
                        userId = viewModel.userSession.userId.toIntOrNull()
                    )
                )
                viewModel.orderAnalyticRepository.error(
                    "",
                    "order failed - " + paymentChannelName,
                    Exception(error)
                )
                // Puts the error back to Idle, the one state this handler skips.
                viewModel.errorLive.setValue(CreateOrderState.Idle)
                onDismiss()
                // If the cart state is null, the copy is skipped and null is written back.
                viewModel.superCartStateLive.setValue(
                    viewModel.superCartStateLive.getValue()?.copy(gwpUiEvent = GwpUiEvent.Idle)
                )
                // The promo code is cleared to an empty string, not to null.
                promoCode.value = ""
            }
            is CreateOrderState.OrderCalculateError -> {
                // A calculation error only dismisses: no message, tracking or resets.
                onDismiss()
            }
            else -> {
                ue0.a_2.a.c("Nothing match when populate cart error")
            }
        }
        // Every state except Idle ends with a cart refresh, including unmatched ones.
        viewModel.refreshCart()
    }
}
