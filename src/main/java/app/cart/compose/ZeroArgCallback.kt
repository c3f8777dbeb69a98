/*
 * Wraps a no-argument action in a class instance that calls onAction on each invocation.
 */
package app.cart.compose

internal class ZeroArgCallback(
    private val onAction: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onAction()
    }
}
