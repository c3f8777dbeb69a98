/*
 * Wraps a no-argument callback so that each invocation calls it exactly once.
 */
package app.cart.ui4

class InvokeCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
