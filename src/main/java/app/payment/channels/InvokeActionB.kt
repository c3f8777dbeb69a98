/*
 * Wraps a no-argument action so each call forwards to it once.
 */
package app.payment.channels

class InvokeActionB(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
