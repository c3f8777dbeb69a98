/*
 * Wraps a zero-argument action and runs it on each invocation.
 */
package app.cart.ui

class InvokeAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
