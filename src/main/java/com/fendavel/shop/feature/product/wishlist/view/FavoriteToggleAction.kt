/*
 * Flips a product's favorite status. The request carries the opposite of the current flag, so a
 * favorited product sends false. The update runs in the view model's coroutine scope.
 */
package com.fendavel.shop.feature.product.wishlist.view

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import kotlinx.coroutines.launch

class FavoriteToggleAction(private val activity: WishlistActivity) : (Int, Boolean, Boolean) -> Unit {
    override operator fun invoke(productId: Int, isFavourite: Boolean, is21: Boolean) {
        val viewModel = activity.viewModel
        val request = FavoriteRequest(productId, !isFavourite)
        viewModel.viewModelScope.launch(block = UpdateFavoriteTask(viewModel, request, null))
    }
}
