/*
 * Forwards each index pair p1, p2 to the view model's recalculateOrder, with both boolean flags
 * false.
 */
package app.cart.ui3

import cart.CartViewModel

internal class IndexChangeHandler(

    private val grid: CartViewModel,
) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        grid.recalculateOrder(p1, p2, false, false)
    }
}
