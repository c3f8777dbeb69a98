/*
 * Returns the state's isLoadingProducts flag as read at each call.
 */
package app.cart.ui

import app.search.SearchProductState

class ItemIdReader(
    private val state: SearchProductState
) : () -> Boolean {
    override fun invoke(): Boolean = state.isLoadingProducts
}
