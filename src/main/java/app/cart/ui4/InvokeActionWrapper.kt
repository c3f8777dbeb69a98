/*
 * Wraps a no-argument callback so that each invoke calls it.
 */
package app.cart.ui4

internal class InvokeActionWrapper(
    private val onServiceRequestTapped: () -> Unit
) : () -> Unit {
    override fun invoke() = onServiceRequestTapped() as Unit
}
