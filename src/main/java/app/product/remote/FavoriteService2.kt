/*
 * Declares two suspending favorite calls, both returning Result: one submits a FavoriteRequest,
 * and the other lists the favorite items without any parameters.
 */
package app.product.remote

import com.fendavel.shop.data.product.model.FavoriteItemDataModel
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import com.fendavel.shop.data.product.network.model.response.SubmitFavoriteResponse

interface FavoriteService2 {

    suspend fun submitFavorite(favoriteRequest: FavoriteRequest): Result<SubmitFavoriteResponse>
    suspend fun getFavoriteItems(): Result<List<FavoriteItemDataModel>>
}
