package app.cart.ui2

import app.payment.channels.PaymentChannelState

/**
 * Ignores the payment channel state, so invoking this has no effect.
 */
internal object CartItemClickAction : Function1<PaymentChannelState, Unit> {
    override fun invoke(p1: PaymentChannelState) {

    }
}
