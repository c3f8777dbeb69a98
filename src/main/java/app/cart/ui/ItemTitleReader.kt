/*
 * Supplies the state's product list, reading it at each call rather than once at construction.
 */
package app.cart.ui

import alerts.CrossSellProductUiModel
import app.search.SearchProductState

class ItemTitleReader(
    private val state: SearchProductState
) : () -> List<CrossSellProductUiModel> {
    override fun invoke(): List<CrossSellProductUiModel> = state.products
}
