/*
 * Callback that takes no arguments and does nothing; SearchProductGrid's default onScrolled.
 */
package app.cart.ui

object NoOpActionCallbackAlt : () -> Unit {
    override fun invoke() { }
}
