/*
 * Passes the SearchState held by a Selected result to onSelect.
 */
package app.cart.ui

import com.fendavel.shop.feature.search.view.presentation.SearchResultState
import com.fendavel.shop.feature.search.view.presentation.SearchState

class ProductClickAction(
    private val onSelect: (SearchState) -> Unit,
    private val state: SearchResultState
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless state is SearchResultState.Selected.
        onSelect((state as SearchResultState.Selected).value)
    }
}
