/*
 * True when the last visible item is the grid's final item; an empty grid gives false, since null
 * never equals -1.
 */
package app.category.grid

import category.ProductGridState

internal class IsLastPageCheck(private val state: ProductGridState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.scrollState.let { it.layoutInfo.visibleItemsInfo.lastOrNull()?.index == it.layoutInfo.totalItemsCount - 1 }
}
