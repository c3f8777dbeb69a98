/*
 * Returns the state's hasNextProducts flag as read at each call.
 */
package app.cart.ui

import app.search.SearchProductState

class ItemCountReader(
    private val state: SearchProductState
) : () -> Boolean {
    override fun invoke(): Boolean = state.hasNextProducts
}
