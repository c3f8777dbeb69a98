/*
 * Sends one favourite add or remove request and reports the outcome through titleMessages. On
 * success, it also rewrites the wishlist state without that product. UpdateFavoriteTask binds the
 * request so that the call can be launched as a suspend lambda over a CoroutineScope, and the
 * scope is not used.
 */
package com.fendavel.shop.feature.product.wishlist.view

import com.fendavel.shop.data.product.model.FavoriteItemDataModel
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import app.state4.TitleState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun WishlistViewModel.submitFavorite(favoriteRequest: FavoriteRequest) {

    // The subtitle checks isFavorite == true, so a null counts as removal. The product is filtered
    // out in both cases. For example, ids 1, 2, 3 and a request for 2 leave 1, 3. If the state was
    // not Success, it becomes an empty Success. On failure, only the title changes, and it is
    // blank if the error has no message.
    favoriteService.submitFavorite(favoriteRequest).fold(
            onSuccess = {

                titleMessages.value = TitleState.Subtitle(
                    subtitle = if (favoriteRequest.isFavorite == true) {
                        "Berhasil disimpan"
                    } else {
                        "Berhasil dihapus"
                    }
                )
                val contentState = wishlistState.value as? WishlistUiState.Success
                val list = contentState?.items
                val wishLists = if (contentState != null && list != null) list.filter { favoriteItem: FavoriteItemDataModel ->
                    favoriteItem.productId != favoriteRequest.productId
                }.toList() else emptyList()
                wishlistState.value = WishlistUiState.Success(wishLists)
            },
            onFailure = {

                titleMessages.value =
                    TitleState.Title(title = it.message.orEmpty())

            }
        )

}

/** Sends one favourite change in the scope it is launched in. */
internal class UpdateFavoriteTask(
    private val viewModel: WishlistViewModel,
    private val favoriteRequest: FavoriteRequest,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitFavorite(favoriteRequest)
}
