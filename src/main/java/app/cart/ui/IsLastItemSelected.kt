/*
 * Tells whether the last visible item of the product list is the list's final item, reading the
 * layout info at each call.
 */
package app.cart.ui

import app.search.SearchProductState
import util.orZero

class IsLastItemSelected(
    private val state: SearchProductState
) : () -> Boolean {
    override fun invoke(): Boolean {
        val listState = state.scrollState
        // Example: with 20 items, this is true only when the last visible index is 19.
        return listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index.orZero() ==
            listState.layoutInfo.totalItemsCount - 1
    }
}
