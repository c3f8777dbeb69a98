package com.fendavel.shop.feature.product.wishlist.view

import com.fendavel.shop.data.product.model.FavoriteItemDataModel

/**
 * The wishlist screen states. Success holds the favorite items to render.
 */
sealed class WishlistUiState {
    class Error : WishlistUiState()
    object Loading : WishlistUiState()
    object Empty : WishlistUiState()
    class Success(val items: List<FavoriteItemDataModel>) : WishlistUiState()
}
