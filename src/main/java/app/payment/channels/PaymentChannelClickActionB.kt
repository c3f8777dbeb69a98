/*
 * Each call passes the captured enabled flag, balance state, flags, channel and state callback to
 * dispatchSelection, with isNewCardOnly fixed to false.
 */
package app.payment.channels

import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import app.cart.presentation.BalanceState

class PaymentChannelClickActionB(
    private val isEnabled: Boolean,
    private val state: BalanceState,
    private val stateFlags: Int,
    private val paymentChannel: PaymentChannelDataModel,
    private val onStateChange: (PaymentChannelState) -> Unit
) : () -> Unit {
    override fun invoke() {
        dispatchSelection(isEnabled, state, stateFlags, paymentChannel, isNewCardOnly = false, onStateChange)
    }
}
