/*
 * Runs the wrapped action on each call, but only if constructed with enabled true.
 */
package app.payment.channels

class ConditionalInvokeAction(
    private val enabled: Boolean,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            action()
        }
    }
}
