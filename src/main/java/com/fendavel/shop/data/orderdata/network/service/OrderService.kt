/*
 * Declares the Retrofit endpoints for the order lifecycle: pricing a cart, placing cash or card
 * orders, checking payment status, paging history, reading details and the ongoing order,
 * cancelling, reordering, dismissing the order widget and the balance top-up flow. Each method is
 * a suspend function returning the decoded body directly, so Retrofit throws instead of returning
 * when the call fails or the status is not successful. Some calls take the X-API-VERSION header
 * from the caller per call, while the rest send none. Paths are relative, so each resolves against
 * the base URL of the Retrofit instance that builds the service, and nothing is held between
 * calls.
 */
package com.fendavel.shop.data.orderdata.network.service

import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.orderdata.model.CreateOrderResponse
import com.fendavel.shop.data.orderdata.model.DismissOrderWidgetModel
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest
import com.fendavel.shop.data.orderdata.network.request.OrderCalculateRequest
import com.fendavel.shop.data.orderdata.network.request.OrderCancelRequest
import com.fendavel.shop.data.orderdata.network.request.ReorderRequest
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderCalculateRequest
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderRequest
import com.fendavel.shop.data.orderdata.network.response.OngoingOrderResponse
import com.fendavel.shop.data.orderdata.network.response.OrderCalculateNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderCancelReasonResponse
import com.fendavel.shop.data.orderdata.network.response.OrderCancelResponse
import com.fendavel.shop.data.orderdata.network.response.OrderDetailNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderHistoryNetworkModel
import com.fendavel.shop.data.orderdata.network.response.PaymentStatusResponse
import com.fendavel.shop.data.orderdata.network.response.ReorderNetworkModel
import com.fendavel.shop.data.orderdata.network.response.ShareReferralNetworkModel
import com.fendavel.shop.data.orderdata.network.response.TopUpOrderCalculateResponse
import com.fendavel.shop.data.orderdata.network.response.TopUpOrderResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderService {

    /**
     * Posts the request for pricing only, without placing an order; apiVersion is sent verbatim as
     * the X-API-VERSION header.
     */
    @POST("api/order/calculate")
    suspend fun fetchOrderCalculate(
        @Header("X-API-VERSION") apiVersion: String, @Body orderCalculateRequest: OrderCalculateRequest
    ): OrderCalculateNetworkModel

    /**
     * Shares its path and response type with the card overload below; Kotlin picks the overload by
     * the static type of the body argument, so the JSON sent is whatever that request class
     * serializes to.
     */
    @POST("api/order")
    suspend fun createOrder(
        @Header("X-API-VERSION") apiVersion: String, @Body createOrderRequest: CreateOrderRequest
    ): CreateOrderResponse

    /**
     * Card variant of order creation: same URL, header and response, and only the
     * CardCreateOrderRequest body differs.
     */
    @POST("api/order")
    suspend fun createOrder(
        @Header("X-API-VERSION") apiVersion: String, @Body createOrderRequest: CardCreateOrderRequest
    ): CreateOrderResponse

    @GET("api/customer/share-referral")
    suspend fun fetchShareReferral(): ShareReferralNetworkModel

    /**
     * The Int id is written into the path as decimal text, e.g. orderId 1024 gives
     * api/order/payment-status/1024.
     */
    @GET("api/order/payment-status/{orderId}")
    suspend fun fetchPaymentStatus(
        @Header("X-API-VERSION") apiVersion: String,
        @Path("orderId") orderId: Int
    ): PaymentStatusResponse

    /**
     * Same api/order path as createOrder but a GET, paged by query parameters such as
     * pageIndex=0&pageSize=20 plus orderType; unlike most calls here the body comes wrapped in
     * AstroResponse.
     */
    @GET("api/order")
    suspend fun fetchOrderHistory(
        @Header("X-API-VERSION") apiVersion: String,
        @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
        @Query("orderType") orderType: String
    ): AstroResponse<OrderHistoryNetworkModel>

    /**
     * Takes no header or parameters, unlike fetchOrderDetails below, which needs both.
     */
    @GET("api/order/ongoing")
    suspend fun getOngoingOrder(): OngoingOrderResponse

    @GET("api/order/{orderId}")
    suspend fun fetchOrderDetails(
        @Header("X-API-VERSION") apiVersion: String,
        @Path("orderId") orderId: Int
    ): OrderDetailNetworkModel

    /**
     * Despite its name this only reads the list of cancellation reasons; the cancellation itself
     * is cancelOrder.
     */
    @GET("api/order/cancel/reasons")
    suspend fun cancelOrderReason(): OrderCancelReasonResponse

    // Calculates the payment of a top-up order.
    @POST("oms/v1/balance/orders/calculate")
    suspend fun fetchTopUpCalculateOrder(@Body topUpOrderCalculateRequest: TopUpOrderCalculateRequest): TopUpOrderCalculateResponse

    // Creates a top-up order.
    @POST("oms/v1/balance/orders")
    suspend fun createTopUpOrder(@Body createOrderRequest: TopUpOrderRequest): TopUpOrderResponse

    /**
     * Sends an HTTP DELETE with no body for the given order id.
     */
    @DELETE("api/order-widget/{orderId}")
    suspend fun dismissOrderWidget(@Path("orderId") orderId: Int): DismissOrderWidgetModel

    /**
     * Cancellation is a POST with the reason request in the body, not a DELETE, and it sends no
     * version header.
     */
    @POST("api/order/{orderId}/cancel")
    suspend fun cancelOrder(
        @Path("orderId") orderId: Int,
        @Body orderCancelRequest: OrderCancelRequest
    ): OrderCancelResponse

    /**
     * Takes everything from the request body; no order id goes in the path.
     */
    @POST("api/order/re-order")
    suspend fun reorder(@Body reorderRequest: ReorderRequest): ReorderNetworkModel

}
