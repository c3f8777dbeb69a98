/*
 * Sends SearchEvent2.ClearHistoryClick to onSelect each time it is invoked, taking no input.
 */
package app.cart.ui

import com.fendavel.shop.feature.search.view.presentation.SearchEvent2

internal class ShowAllAction(private val onSelect: (SearchEvent2) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(SearchEvent2.ClearHistoryClick)
    }
}
