/*
 * Declares suspend Retrofit calls for support chat: starting a chat session, then reading and
 * submitting satisfaction (CSAT) ratings. Each call returns the parsed body and, as Retrofit does
 * for suspend calls, throws on a non-2xx response.
 */
package com.fendavel.shop.data.chat.network.service

import com.fendavel.shop.data.chat.model.ChatCsatSubmitRequestModel
import com.fendavel.shop.data.chat.model.ChatCsatSubmitResponse
import com.fendavel.shop.data.chat.model.ChatGetCsatResponse
import com.fendavel.shop.data.chat.model.InitiateChatRequestModel
import com.fendavel.shop.data.chat.model.InitiateChatResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatService {

    /**
     * The annotation holds a full URL, so Retrofit ignores the configured base URL for this call
     * only.
     */
    @POST("https://multichannel.qiscus.com/api/v2/qiscus/initiate_chat")
    suspend fun initiateChat(
        @Body request: InitiateChatRequestModel
    ): InitiateChatResponseModel

    @GET("helpdesk/v1/csat")
    suspend fun getCsat(
        @Query("room_id") roomId: Long
    ): ChatGetCsatResponse

    @POST("api/csat")
    suspend fun submitCsat(
        @Body request: ChatCsatSubmitRequestModel
    ): ChatCsatSubmitResponse

}
