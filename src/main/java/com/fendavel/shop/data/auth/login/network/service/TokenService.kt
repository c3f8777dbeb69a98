/*
 * Declares a Retrofit suspend POST call with no body that returns the refresh reply.
 */
package com.fendavel.shop.data.auth.login.network.service

import com.fendavel.shop.data.auth.login.network.response.RefreshTokenResponse

import retrofit2.http.POST

interface TokenService {
    @POST("api/refresh")
    suspend fun refreshToken(): RefreshTokenResponse
}
