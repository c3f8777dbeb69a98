/*
 * Retrofit suspend endpoints for chat details and a chat token, called from coroutines.
 */
package com.fendavel.shop.data.garlalia.network.service

import com.fendavel.shop.data.garlalia.network.response.GarlaLiaResponse
import com.fendavel.shop.data.garlalia.network.response.StreamChatResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface GarlaLiaService {

    @GET("api/chat/{orderId}")
    suspend fun getDetailsOfChatByOrderId(@Path("orderId") orderId: Long): GarlaLiaResponse

    /**
     * Uses the same path pattern as the order-id call, so only the server tells the two ids apart.
     */
    @GET("api/chat/{channelId}")
    suspend fun getDetailsOfChatByChannelId(@Path("channelId") channelId: String): GarlaLiaResponse

    @GET("api/chat/token")
    suspend fun getChatToken(): StreamChatResponse
}
