/*
 * Declares the Retrofit voucher endpoints, each a suspend POST that sends its request object as
 * the body and returns the parsed reply.
 */
package com.fendavel.shop.data.promo.network.service

import com.fendavel.shop.data.promo.network.request.GetVoucherListRequest
import com.fendavel.shop.data.promo.network.request.ValidateVoucherRequest
import com.fendavel.shop.data.promo.network.response.RootVoucherNetworkResponse
import com.fendavel.shop.data.promo.network.response.ValidateVoucherNetworkResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface PromoService {
    @POST("promo/v1/voucher-list")
    suspend fun getVoucherList(
        @Body request: GetVoucherListRequest
    ): RootVoucherNetworkResponse

    /**
     * The path resolves against the Retrofit base URL, and a non-2xx reply makes this call throw
     * instead of returning a body.
     */
    @POST("promo/v1/voucher/validate")
    suspend fun validateVoucher(
        @Body request: ValidateVoucherRequest
    ): ValidateVoucherNetworkResponse
}
