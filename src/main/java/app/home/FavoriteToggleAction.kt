/*
 * Builds a new FavoriteRequest from the captured product id and flag on every invoke and submits
 * it through HomeViewModel2; both values stay fixed after construction.
 */
package app.home

import app.home.viewmodel.HomeViewModel2
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

class FavoriteToggleAction(private val favoriteRepository: HomeViewModel2,
                           private val productId: Int,
                           private val isFavorite: Boolean) : Function0<Unit> {
    override fun invoke() {
        favoriteRepository.submitFavorite(FavoriteRequest(productId, isFavorite))
    }
}
