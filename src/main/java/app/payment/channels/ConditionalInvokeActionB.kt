/*
 * Runs the wrapped action when called, only if enabled was true.
 */
package app.payment.channels

class ConditionalInvokeActionB(private val enabled: Boolean, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            action()
        }
    }
}
