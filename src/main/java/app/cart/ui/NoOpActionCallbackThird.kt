/*
 * Callback that takes no arguments and does nothing; SearchProductGrid's default
 * onSuggestionClick.
 */
package app.cart.ui

object NoOpActionCallbackThird : () -> Unit {
    override fun invoke() { }
}
