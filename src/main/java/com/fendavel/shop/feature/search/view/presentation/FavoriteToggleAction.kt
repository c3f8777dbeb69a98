/*
 * Flips a product's favorite flag. The click event's product id and the inverse of its current
 * flag become a FavoriteRequest, which is submitted in the product view model's coroutine scope.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

internal class FavoriteToggleAction(
    private val favoriteItem: SearchEvent,
    private val activity: SearchProductActivity,
): () -> Unit {
    /**
     * favoriteItem must be a FavoriteClickEvent, or the cast throws.
     */
    override fun invoke() {
        (favoriteItem as SearchEvent.FavoriteClickEvent).run {
            val favoriteRequest = FavoriteRequest(productId, !isFavorite)
            activity.productViewModel.viewModelScope.launch {
                submitFavoriteContinuation(activity.productViewModel, favoriteRequest)
            }
        }
    }
}
