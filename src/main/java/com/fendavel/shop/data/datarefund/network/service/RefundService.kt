/*
 * Retrofit API for refund data; each suspend function sends one HTTP request and returns the
 * decoded body, so it must be called from a coroutine.
 */
package com.fendavel.shop.data.datarefund.network.service

import com.fendavel.shop.data.datarefund.network.param.RefundBottomSheetRequest
import com.fendavel.shop.data.datarefund.network.response.BrandingContentsResponse
import com.fendavel.shop.data.datarefund.network.response.RefundBottomSheetResponse
import com.fendavel.shop.data.datarefund.network.response.RefundNetworkModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RefundService {

    @GET("api/refund/list/{orderId}")
    suspend fun fetchRefundList(
        @Path("orderId") orderId: Int
    ): RefundNetworkModel

    @GET("oms/v1/branding-contents/{page_name}")
    suspend fun fetchBrandingContents(
        @Path("page_name") pageName: String
    ): BrandingContentsResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL, unlike the two relative paths above.
     */
    @POST("/payment/v1/refund/bottom-sheet")
    suspend fun fetchRefundBottomSheet(
        @Body request: RefundBottomSheetRequest
    ): RefundBottomSheetResponse
}
