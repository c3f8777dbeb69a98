/*
 * Click handler that passes a FavoriteRequest with the stored product id and favorite flag to the
 * view model's submitFavorite.
 */
package app.category.ui

import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import app.home.viewmodel.SuperHomeViewModel

class FavoriteToggleAction(
    private val favoriteRepository: SuperHomeViewModel,
    private val productId: Int,
    private val favorite: Boolean
) : () -> Unit {
    override fun invoke() {
        favoriteRepository.submitFavorite(FavoriteRequest(productId, favorite))
    }
}
