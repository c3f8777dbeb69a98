package com.fendavel.shop.feature.product.wishlist.view

import com.fendavel.shop.data.product.model.FavoriteItemDataModel
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import app.state4.TitleState

/**
 * The title says saved only when isFavorite is true. Null and false both count as removal.
 */
internal suspend fun WishlistViewModel.submitFavorite(favoriteRequest: FavoriteRequest) {

    // On success the product is dropped from the shown list whatever isFavorite was. With no
    // Success state, the list becomes an empty Success. A failure only sets a title.
    favoriteService.submitFavorite(favoriteRequest).fold(
            onSuccess = {

                titleMessages.value = TitleState.Subtitle(
                    title = if (favoriteRequest.isFavorite == true) {
                        "Berhasil disimpan"
                    } else {
                        "Berhasil dihapus"
                    }
                )
                val contentState = wishlistState.value as? WishListState.Success
                val list = contentState?.items
                val wishLists = if (contentState != null && list != null) list.filter { favoriteItem: FavoriteItemDataModel ->
                    favoriteItem.productId != favoriteRequest.productId
                }.toList() else emptyList()
                wishlistState.value = WishListState.Success(wishLists)
            },
            onFailure = {

                titleMessages.value =
                    TitleState.Title(title = it.message)

            }
        )

}
