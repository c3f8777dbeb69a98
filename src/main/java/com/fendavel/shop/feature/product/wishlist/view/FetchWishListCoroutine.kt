package com.fendavel.shop.feature.product.wishlist.view

import com.fendavel.shop.data.product.model.FavoriteItemDataModel
import app.errors.getDisplayMessage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun WishlistViewModel.fetchWishList() {

    // Both branches replace wishlistState. A failure becomes an Error that carries no message.
    favoriteService.getFavoriteItems().fold(
            onSuccess = { items: List<FavoriteItemDataModel> ->

                wishlistState.value = when {
                    // An empty result maps to Loading, not Empty. Any non-empty list becomes
                    // Success.
                    items.isEmpty() -> WishlistUiState.Loading
                    else -> WishlistUiState.Success(
                        items
                    )
                }

            },
            onFailure = {
                // The message is resolved, but the error state does not carry it
                it.getDisplayMessage()
                wishlistState.value = WishlistUiState.Error()

            }
        )

}

/** Loads the wishlist in the scope it is launched in. */
internal class FetchWishlistTask(
    private val viewModel: WishlistViewModel,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchWishList()
}
