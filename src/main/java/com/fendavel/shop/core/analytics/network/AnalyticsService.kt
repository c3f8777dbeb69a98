/*
 * Declares a Retrofit call that posts one analytics event body and suspends until the reply
 * arrives.
 */
package com.fendavel.shop.core.analytics.network

import retrofit2.http.Body
import retrofit2.http.POST

import analytics.AnalyticsEventBody

interface AnalyticsService {
    @POST("https://analytics-mock.example/analytics-mock")
    suspend fun postEvent(
        @Body body: AnalyticsEventBody
    ): String
}
