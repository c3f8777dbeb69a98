/*
 * No-op String callback, the default for onStringClick in TickerAndOrderWidget.
 */
package app.cart.ui5

object IgnoreStringArg : (String) -> Unit {
    override fun invoke(p1: String) {}
}
