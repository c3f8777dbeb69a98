/*
 * A two-argument item handler that accepts its arguments and does nothing.
 */
package app.cart.ui4

import filter.SelectableItem

object IgnoreSecondArgLambda : (SelectableItem, Boolean) -> Unit {
    override fun invoke(p1: SelectableItem, p2: Boolean) { /* no-op */ }
}
