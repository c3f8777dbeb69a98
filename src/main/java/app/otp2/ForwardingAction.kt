/*
 * Wraps a no-argument callback and calls it each time it is invoked.
 */
package app.otp2

class ForwardingAction(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
