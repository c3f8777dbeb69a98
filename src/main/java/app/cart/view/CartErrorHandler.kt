/*
 * Reacts to each order-creation state from the cart. An order error shows a message, records a
 * failure event, calls onDismiss and resets the cart's navigation, GWP and loading state. A
 * calculation error only calls onDismiss, and any other state is logged. After every state except
 * OrderIdle it calls onComplete.
 */
package app.cart.view

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cart.presentation.CartAnalyticsViewModel
import cart.CartViewModel
import app.cart.presentation.CreateOrderState
import app.cart.presentation.GwpUiEvent
import logging.ErrorLogger
import analytics.CommonPropertyModel
import com.fendavel.shop.R
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

class CartErrorHandler(
    private val context: Context,
    private val cartViewModel: CartAnalyticsViewModel,
    private val onDismiss: () -> Unit,
    private val instantDeliveryViewModel: CartViewModel,
    private val onComplete: () -> Unit,
    private val errorMessage: MutableState<String>,
    private val paymentChannel: State<PaymentChannelDataModel?>,
    private val loadingState: MutableState<String?>,
) : (CreateOrderState) -> Unit {
    override fun invoke(it: CreateOrderState) {
        when (it) {
            // Idle needs no handling and does not complete.
            is CreateOrderState.OrderIdle -> return
            is CreateOrderState.CreateOrderError -> {
                // A null error falls back to the generic server-error string, so errorMessage
                // always gets a real text.
                val msg = it.error ?: context.getString(R.string.err_internal_server)
                errorMessage.value = msg
                // With no payment channel, the event action reads "order failed - " with nothing
                // after the dash.
                val channel = paymentChannel.value?.paymentChannelName ?: ""

                // userId goes through toIntOrNull, so a session id of "42" is sent as 42 and a
                // non-numeric one as null.
                cartViewModel.paymentAnalytics.trackOrderFailed(
                    CommonPropertyModel(
                        eventCategory = "cart",
                        eventAction = "order failed - $channel",
                        eventLabel = msg,
                        screenName = "cart",
                        userId = cartViewModel.userSession.userId.toIntOrNull(),
                        locationId = cartViewModel.userSession.currentAddress()?.locationId,
                    ),
                )
                onDismiss()
                instantDeliveryViewModel.navigationEventData.value = CreateOrderState.OrderIdle

                instantDeliveryViewModel.cartState.apply {
                    // If cartState holds null, value?.copy leaves it null; otherwise only the GWP
                    // field changes, to Dismissed.
                    value = value?.copy(getEligibleGwpState = GwpUiEvent.Dismissed)
                }
                loadingState.value = ""
            }
            is CreateOrderState.OrderCalculateError -> {
                onDismiss()
            }
            else -> {
                ErrorLogger.log("Nothing match when populate cart error")
            }
        }
        onComplete()
    }
}
