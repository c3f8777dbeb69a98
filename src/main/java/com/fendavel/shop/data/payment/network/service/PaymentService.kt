/*
 * Declares the payment Retrofit calls under two path families: payment/v1 for balance, creation
 * and rules, and api for accounts, channels, metrics and decisions. Each path resolves against the
 * base URL of the Retrofit instance that builds the service. Because these are suspend functions
 * returning the body type, a non-2xx reply raises an HttpException instead of returning a value.
 */
package com.fendavel.shop.data.payment.network.service

import com.fendavel.shop.data.payment.network.model.PaymentAstroBalanceHistoryResponse
import com.fendavel.shop.data.payment.network.model.PaymentAstroBalanceResponse
import com.fendavel.shop.data.payment.network.model.param.PaymentCreateParam
import com.fendavel.shop.data.payment.network.model.param.PaymentDecisionParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsParam
import com.fendavel.shop.data.payment.network.model.param.PaymentRuleParam
import com.fendavel.shop.data.payment.network.model.response.PaymentAccountsResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentCreateResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentDecisionResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentMetricsResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentOptionResponse
import com.fendavel.shop.data.payment.network.model.response.PaymentOptionV2Response
import com.fendavel.shop.data.payment.network.model.response.PaymentRuleResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentService {

    @GET("payment/v1/balance/astro")
    suspend fun getAstroBalance(): PaymentAstroBalanceResponse

    @GET("api/payment/account")
    suspend fun fetchPaymentAccounts(): PaymentAccountsResponse

    @POST("payment/v1/create")
    suspend fun postPaymentCreate(@Body param: PaymentCreateParam): PaymentCreateResponse

    /**
     * Although it reads rules, it is a POST so that a PaymentRuleParam body can be sent.
     */
    @POST("payment/v1/rule")
    suspend fun fetchPaymentRule(@Body param: PaymentRuleParam): PaymentRuleResponse

    @GET("api/payment-channel")
    suspend fun fetchPaymentChannel(): PaymentOptionResponse

    /**
     * The v2 channel call adds payment_order_type as a query parameter, so "x" requests
     * api/payment-channel/v2?payment_order_type=x.
     */
    @GET("api/payment-channel/v2")
    suspend fun fetchPaymentChannelV2(
        @Query("payment_order_type") paymentOrderType: String
    ): PaymentOptionV2Response

    @POST("api/payment/metric/log")
    suspend fun postPaymentMetrics(@Body param: PaymentMetricsParam): PaymentMetricsResponse

    @POST("api/payment/decision")
    suspend fun fetchPaymentDecision(@Body param: PaymentDecisionParam): PaymentDecisionResponse

    /**
     * Query values are appended in declaration order, so balanceType "b", page 2 and limit 20
     * request payment/v1/balance/astro/history?balance_type=b&page=2&limit=20.
     */
    @GET("payment/v1/balance/astro/history")
    suspend fun getAstroBalanceHistory(
        @Query("balance_type") balanceType: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): PaymentAstroBalanceHistoryResponse
}
