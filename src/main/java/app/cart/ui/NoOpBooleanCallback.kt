/*
 * Ignores its Boolean and returns; the default onToggle of ShowMoreButton.
 */
package app.cart.ui

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
