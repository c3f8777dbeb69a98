/*
 * Wraps a no-argument action so each call forwards to it once.
 */
package app.payment.channels

class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        action()
    }
}
