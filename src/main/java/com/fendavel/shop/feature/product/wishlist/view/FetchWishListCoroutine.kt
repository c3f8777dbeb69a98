package com.fendavel.shop.feature.product.wishlist.view

import com.fendavel.shop.data.product.model.FavoriteItemDataModel
import errors.displayMessage

internal suspend fun WishlistViewModel.fetchWishList() {

    // Both branches replace wishlistState. A failure becomes an Error that carries no message.
    favoriteService.getFavoriteItems().fold(
            onSuccess = { items: List<FavoriteItemDataModel> ->

                wishlistState.value = when {
                    // An empty result maps to Loading, not Empty. Any non-empty list becomes
                    // Success.
                    items.isEmpty() -> WishListState.Loading
                    else -> WishListState.Success(
                        items
                    )
                }

            },
            onFailure = {
                // The message is resolved, but the error state does not carry it
                it.displayMessage
                wishlistState.value = WishListState.Error()

            }
        )

}
