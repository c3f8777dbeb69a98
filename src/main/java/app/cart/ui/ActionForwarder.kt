/*
 * Wraps a no-argument callback so that invoking the instance simply runs it.
 */
package app.cart.ui

class ActionForwarder(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
