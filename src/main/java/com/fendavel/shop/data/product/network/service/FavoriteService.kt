/*
 * Declares Retrofit calls that read the favorite list and submit a favorite. Both use api/favorite
 * and are told apart only by HTTP method.
 */
package com.fendavel.shop.data.product.network.service

import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import com.fendavel.shop.data.product.network.model.response.FavoriteListNetworkModel
import com.fendavel.shop.data.product.network.model.response.SubmitFavoriteResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FavoriteService {

    @GET("api/favorite")
    suspend fun fetchFavoriteList(): FavoriteListNetworkModel

    /**
     * The FavoriteRequest is serialized by the configured converter as the request body.
     */
    @POST("api/favorite")
    suspend fun postFavorite(
        @Body body: FavoriteRequest,
    ): SubmitFavoriteResponse
}
