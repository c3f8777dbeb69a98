/*
 * Retrofit interface that registers a device token by sending a PUT request body and reading back
 * a MessageResponse.
 */
package com.fendavel.shop.data.campaign.network.service

import app.network.base.MessageResponse
import com.fendavel.shop.data.campaign.network.model.request.RegisterFirebaseTokenRequest

import retrofit2.http.Body
import retrofit2.http.PUT

interface FirebaseService {

    /**
     * The trailing slash in the path is sent as written.
     */
    @PUT("api/notification/")
    suspend fun registerDeviceToFirebase(
        @Body request: RegisterFirebaseTokenRequest
    ): MessageResponse
}
