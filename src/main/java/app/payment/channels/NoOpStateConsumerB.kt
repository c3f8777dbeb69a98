/*
 * A singleton payment-channel-state callback that ignores every state it receives.
 */
package app.payment.channels

object NoOpStateConsumerB : (PaymentChannelState) -> Unit {
    override fun invoke(p1: PaymentChannelState) {
        // no-op
    }
}
