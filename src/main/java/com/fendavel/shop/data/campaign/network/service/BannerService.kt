/*
 * Retrofit interface for the home banner request, with the API version passed as a header and the
 * location as a query parameter.
 */
package com.fendavel.shop.data.campaign.network.service

import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.campaign.network.model.response.BannerNetworkModel

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BannerService {

    /**
     * isGlobal is sent as true or false text, and the body is read as an AstroResponse wrapping
     * BannerNetworkModel.
     */
    @GET("api/banner")
    suspend fun fetchHomeBanner(
        @Header("X-API-VERSION") version: String,
        @Query("locationID") locationID: Int,
        @Query("isGlobal") isGlobal: Boolean
    ): AstroResponse<BannerNetworkModel>
}
