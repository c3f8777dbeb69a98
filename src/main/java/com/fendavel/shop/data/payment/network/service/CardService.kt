/*
 * Declares the Retrofit calls for stored cards. The same api/customer-cc path creates a card via
 * POST and lists cards via GET, while detail, update and delete address one card by its integer
 * id.
 */
package com.fendavel.shop.data.payment.network.service

import app.network.base.MessageResponse
import com.fendavel.shop.data.payment.network.model.param.AddCardParam
import com.fendavel.shop.data.payment.network.model.param.UpdateMidtransTokenParam
import com.fendavel.shop.data.payment.network.model.response.CardResponse
import com.fendavel.shop.data.payment.network.model.response.CreateCardResponse
import com.fendavel.shop.data.payment.network.model.response.DetailCardResponse
import com.fendavel.shop.data.payment.network.model.response.RawStatusResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CardService {

    @POST("api/customer-cc")
    suspend fun registerCard(@Body param: AddCardParam): CreateCardResponse

    @GET("api/customer-cc")
    suspend fun fetchAllCard(): CardResponse

    @GET("api/customer-cc/detail/{id}")
    suspend fun fetchDetailCard(@Path("id") id: Int): DetailCardResponse

    /**
     * The map is the whole request body, serialized by the Retrofit converter, and id fills the
     * {id} segment, so id 5 targets api/customer-cc/5.
     */
    @PUT("api/customer-cc/{id}")
    suspend fun updateCard(
        @Path("id") id: Int,
        @Body body: HashMap<String, Boolean>
    ): MessageResponse

    @DELETE("api/customer-cc/{id}")
    suspend fun deleteCard(@Path("id") id: Int): MessageResponse

    /**
     * Unlike the other single-card calls this takes no id; the data travels only in the
     * UpdateMidtransTokenParam body.
     */
    @PUT("api/customer-cc/tokenization")
    suspend fun updateMidtransToken(@Body param: UpdateMidtransTokenParam): RawStatusResponse
}
