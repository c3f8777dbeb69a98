/*
 * Retrofit interface with two GET calls: one sends the app version and platform as query
 * parameters to get update info, and the other fetches login stories with no parameters.
 */
package com.fendavel.shop.data.campaign.network.service

import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo
import com.fendavel.shop.data.campaign.network.model.response.LoginStories

import retrofit2.http.GET
import retrofit2.http.Query

interface OnBoardingService {
    @GET("api/app-version")
    suspend fun getAppUpdateInfo(
        @Query("version") appVersion: String,
        @Query("platform") platform: String
    ): AppUpdateInfo

    @GET("api/login-stories")
    suspend fun getLoginStories(): LoginStories
}
