/*
 * Callback that takes no arguments and does nothing; SearchProductGrid's default onSeeAllClick.
 */
package app.cart.ui

object NoOpActionCallbackFourth : () -> Unit {
    override fun invoke() { }
}
