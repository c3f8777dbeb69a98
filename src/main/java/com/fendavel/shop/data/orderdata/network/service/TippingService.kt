/*
 * Declares the endpoints used after an order is delivered: review comment options, tipping chips
 * and payment channels, submitting or cancelling a tip, submitting an order review, and a
 * refund-eligibility check. A tip is created by a POST with a body and cancelled by a DELETE keyed
 * by order id, and both return OrderTippingResponse. Only the review comment read and the review
 * submission send the X-API-VERSION header.
 */
package com.fendavel.shop.data.orderdata.network.service

import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import com.fendavel.shop.data.orderdata.network.request.RefundEligibilityRequest
import com.fendavel.shop.data.orderdata.network.response.CommentReviewNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderTippingListNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderTippingResponse
import com.fendavel.shop.data.orderdata.network.response.PaymentOptionNetworkModel
import com.fendavel.shop.data.orderdata.network.response.RefundEligibilityResponse
import com.fendavel.shop.data.orderdata.network.response.SuccessSubmitReviewDataModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TippingService {

    @GET("api/order-review-comments")
    suspend fun fetchOrderReviewComment(
        @Header("X-API-VERSION") apiVersion: String
    ): CommentReviewNetworkModel

    @GET("api/tipping/payment-channel")
    suspend fun fetchPaymentChannel(): PaymentOptionNetworkModel

    @GET("api/tipping/chip")
    suspend fun fetchOrderTipping(): OrderTippingListNetworkModel

    @POST("api/tipping")
    suspend fun submitOrderTipping(
        @Body tippingRequest: OrderTippingRequest
    ): OrderTippingResponse

    /**
     * Takes only the order id, so it identifies the tip to cancel by its order.
     */
    @DELETE("api/tipping/{orderId}")
    suspend fun cancelOrderTipping(@Path("orderId") orderId: Int): OrderTippingResponse

    /**
     * Needs the version header and the order id in the path as well as the review in the body.
     */
    @POST("api/order-review/{orderId}")
    suspend fun submitOrderReview(
        @Header("X-API-VERSION") apiVersion: String,
        @Path("orderId") orderId: Int,
        @Body orderReviewRequest: OrderReviewRequest
    ): SuccessSubmitReviewDataModel

    @POST("payment/v1/refund/eligibility/{order_id}")
    suspend fun fetchRefundEligibility(
        @Path("order_id") orderId: Int,
        @Body refundEligibilityRequest: RefundEligibilityRequest
    ): RefundEligibilityResponse
}
