/*
 * No-op Int callback, the default for onTickerRemoved in TickerAndOrderWidget.
 */
package app.cart.ui5

object IgnoreIntArg : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
