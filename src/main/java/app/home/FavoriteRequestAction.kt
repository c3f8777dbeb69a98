/*
 * A zero-argument callback that sends a FavoriteRequest for the stored product id and favorite
 * flag to SuperHomeViewModel.submitFavorite each time it is invoked.
 */
package app.home

import app.home.viewmodel.SuperHomeViewModel
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

class FavoriteRequestAction(private val favoriteActions: SuperHomeViewModel,
                            private val productId: Int,
                            private val isFavorite: Boolean) : Function0<Unit> {
    override fun invoke() {
        favoriteActions.submitFavorite(FavoriteRequest(productId, isFavorite))
    }
}
