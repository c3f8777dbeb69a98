/*
 * Callback that submits a FavoriteRequest for the stored product id and favorite flag through the
 * home view model.
 */
package app.home.actions

import app.home.viewmodel.HomeViewModel
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

class FavoriteAction(
    private val viewModel: HomeViewModel,
    private val productId: Int,
    private val favorite: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.submitFavorite(FavoriteRequest(productId, favorite))
    }
}
