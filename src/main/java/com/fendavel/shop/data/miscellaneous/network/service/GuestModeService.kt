/*
 * Retrofit suspend endpoint that fetches the guest-mode configuration and decodes it into
 * GuestModeConfigResponse.
 */
package com.fendavel.shop.data.miscellaneous.network.service

import com.fendavel.shop.data.miscellaneous.network.model.response.GuestModeConfigResponse

import retrofit2.http.GET

interface GuestModeService {
    @GET("accounts/v1/guest-mode")
    suspend fun getGuestModeConfig(): GuestModeConfigResponse
}
