/*
 * Declares Retrofit calls to link a GoPay account with a GoPayLinkingParam body, read its balance
 * and linking status, and unlink it.
 */
package com.fendavel.shop.data.payment.network.service

import com.fendavel.shop.data.payment.network.model.param.GoPayLinkingParam
import com.fendavel.shop.data.payment.network.model.response.GoPayLinkingResponse
import com.fendavel.shop.data.payment.network.model.response.GoPayStatusBalanceResponse
import com.fendavel.shop.data.payment.network.model.response.GoPayUnlinkResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GoPayService {
    @POST("api/tokenize/link-gopay-account")
    suspend fun linkGoPayAccount(@Body param: GoPayLinkingParam): GoPayLinkingResponse

    @GET("api/tokenize/gopay-balance-linking-status")
    suspend fun fetchBalanceGoPayAccount(): GoPayStatusBalanceResponse

    @POST("api/tokenize/unlink-gopay-account")
    suspend fun unlinkGoPayAccount(): GoPayUnlinkResponse
}
