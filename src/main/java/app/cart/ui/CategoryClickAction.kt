/*
 * Sends SearchEvent2.DismissEvent to onSelect on every invocation, taking no input.
 */
package app.cart.ui

import com.fendavel.shop.feature.search.view.presentation.SearchEvent2

internal class CategoryClickAction(
    private val onSelect: (SearchEvent2) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(SearchEvent2.DismissEvent)
    }
}
