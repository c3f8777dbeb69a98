/*
 * The mapping is by position: itemCount is sent as productId, isIncrement as isFavorite and
 * isAdultItem as isTwentyOneItem, with no checks on any value.
 */
package app.cart.ui

import com.fendavel.shop.feature.search.view.presentation.SearchEvent

/**
 * Wraps its arguments in a [SearchEvent.FavoriteClickEvent].
 * Implements (Int, Boolean, Boolean) -> Unit.
 */
class QuantityChangeAction(
    private val onQuantityChanged: (SearchEvent) -> Unit
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(itemCount: Int, isIncrement: Boolean, isAdultItem: Boolean) {
        onQuantityChanged(
            SearchEvent.FavoriteClickEvent(
                productId = itemCount,
                isFavorite = isIncrement,
                isTwentyOneItem = isAdultItem
            )
        )
    }
}
