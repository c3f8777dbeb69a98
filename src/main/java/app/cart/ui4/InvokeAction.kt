/*
 * Function object whose invoke calls the wrapped no-argument callback once.
 */
package app.cart.ui4

internal class InvokeAction(
    private val onServiceRequestTapped: () -> Unit
) : () -> Unit {
    override fun invoke() = onServiceRequestTapped() as Unit
}
