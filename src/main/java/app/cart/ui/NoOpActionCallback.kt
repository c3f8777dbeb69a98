/*
 * Callback that takes no arguments and does nothing; SearchProductGrid's default onRetry.
 */
package app.cart.ui

object NoOpActionCallback : () -> Unit {
    override fun invoke() { }
}
