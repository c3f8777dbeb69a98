/*
 * Declares the Retrofit calls for Xendit e-wallet accounts. Linking and unlinking both POST a
 * XenditEWalletParam body, while the balance lookup names the wallet in the URL path.
 */
package com.fendavel.shop.data.payment.network.service

import com.fendavel.shop.data.payment.network.model.param.XenditEWalletParam
import com.fendavel.shop.data.payment.network.model.response.XenditEWalletBalanceResponse
import com.fendavel.shop.data.payment.network.model.response.XenditEWalletLinkResponse
import com.fendavel.shop.data.payment.network.model.response.XenditEWalletUnlinkResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface XenditEWalletService {
    @POST("api/tokenize/link-xendit-ewallet-account")
    suspend fun linkXenditEWalletAccount(@Body param: XenditEWalletParam): XenditEWalletLinkResponse

    /**
     * channelCode fills the {ewallet} placeholder and is URL-encoded by Retrofit, so channelCode
     * "W" requests api/tokenize/ewallet-balance-linking-status/W.
     */
    @GET("api/tokenize/ewallet-balance-linking-status/{ewallet}")
    suspend fun fetchXenditEWalletBalance(
        @Path("ewallet") channelCode: String
    ): XenditEWalletBalanceResponse

    @POST("api/tokenize/unlink-xendit-ewallet-account")
    suspend fun unlinkXenditEWalletAccount(@Body param: XenditEWalletParam): XenditEWalletUnlinkResponse
}
