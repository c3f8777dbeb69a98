/*
 * Declares Retrofit calls that pass card data entirely as URL query parameters. The two getToken
 * overloads share v2/token and differ only in which parameters identify the card.
 */
package com.fendavel.shop.data.payment.network.service

import com.fendavel.shop.data.payment.network.model.response.MidtransCardRegisterResponse
import com.fendavel.shop.data.payment.network.model.response.MidtransTokenResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface MidtransService {

    /**
     * Identifies the card by an earlier token_id plus the CVV instead of by card number and
     * expiry.
     */
    @GET("v2/token")
    suspend fun getToken(
        @Query("client_key") clientKey: String,
        @Query("card_cvv") cardCvv: String,
        @Query("token_id") tokenId: String
    ): MidtransTokenResponse

    @GET("v2/token")
    suspend fun getToken(
        @Query("client_key") clientKey: String,
        @Query("card_cvv") cardCvv: String,
        @Query("card_number") cardNumber: String,
        @Query("card_exp_month") cardExpMonth: String,
        @Query("card_exp_year") cardExpYear: String
    ): MidtransTokenResponse

    /**
     * Sends the card number and expiry together with client_key, without a CVV.
     */
    @GET("v2/card/register")
    suspend fun getCardRegister(
        @Query("card_number") cardNumber: String,
        @Query("card_exp_month") cardExpMonth: String,
        @Query("card_exp_year") cardExpYear: String,
        @Query("client_key") clientKey: String
    ): MidtransCardRegisterResponse
}
