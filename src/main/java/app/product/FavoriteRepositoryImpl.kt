/*
 * Wraps each favorite network call in runCatching, so any exception from the request or from
 * mapping the response comes back to the caller as a failed Result instead of being thrown.
 */
package app.product

import app.product.mapper.toFavoriteItemDataModels
import app.product.remote.FavoriteService2
import com.fendavel.shop.data.product.model.FavoriteItemDataModel
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import com.fendavel.shop.data.product.network.model.response.SubmitFavoriteResponse
import com.fendavel.shop.data.product.network.service.FavoriteService

class FavoriteRepositoryImpl(
    val favoriteService: FavoriteService
) : FavoriteService2 {

    override suspend fun submitFavorite(request: FavoriteRequest): Result<SubmitFavoriteResponse> =
        runCatching { favoriteService.postFavorite(request) }

    /**
     * A null favorites list in the response becomes an empty list, so the call then succeeds with
     * no items.
     */
    override suspend fun getFavoriteItems(): Result<List<FavoriteItemDataModel>> =
        runCatching { favoriteService.fetchFavoriteList().favorites.orEmpty().toFavoriteItemDataModels() }
}
