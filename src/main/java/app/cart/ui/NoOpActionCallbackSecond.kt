/*
 * Callback that takes no arguments and does nothing; SearchProductGrid's default
 * onSearchModeClick.
 */
package app.cart.ui

object NoOpActionCallbackSecond : () -> Unit {
    override fun invoke() { }
}
