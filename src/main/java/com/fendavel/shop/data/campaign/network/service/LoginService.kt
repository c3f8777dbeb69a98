/*
 * Retrofit interface that reads campaign text from the settings endpoint with a plain GET carrying
 * no parameters.
 */
package com.fendavel.shop.data.campaign.network.service

import com.fendavel.shop.data.campaign.network.model.response.LoadCampaignTextResponse

import retrofit2.http.GET

interface LoginService {
    @GET("api/setting")
    suspend fun fetchCampaignText(): LoadCampaignTextResponse
}
