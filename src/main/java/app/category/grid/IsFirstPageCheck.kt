/*
 * True only when the grid's first visible item has index 0, so false when nothing is visible.
 */
package app.category.grid

import category.ProductGridState

internal class IsFirstPageCheck(private val state: ProductGridState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.scrollState.layoutInfo.visibleItemsInfo.firstOrNull()?.index == 0
}
