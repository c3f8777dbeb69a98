/*
 * No-op Int callback, the default for onTickerSelected in TickerAndOrderWidget.
 */
package app.cart.ui5

object IgnoreIntArgSecond : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
