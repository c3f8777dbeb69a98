/*
 * Declares a Retrofit API with two suspending GET calls that fetch ticker lists for a location id
 * and page id, sent as query parameters. Only the order-widget call also sends an X-API-VERSION
 * header, whose value each caller supplies.
 */
package com.fendavel.shop.data.notification.network.service

import com.fendavel.shop.data.notification.network.model.response.TickerNetworkModel
import com.fendavel.shop.data.notification.network.model.response.TickerOrderWidgetNetworkModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface TickerService {
    @GET("api/ticker")
    suspend fun fetchTicker(
        @Query("locationId") locationId: Int,
        @Query("pageId") pageId: Int
    ): List<TickerNetworkModel>

    @GET("api/order-widgets-ticker")
    suspend fun fetchTickerOrderWidget(
        @Header("X-API-VERSION") apiVersion: String,
        @Query("locationId") locationId: Int,
        @Query("pageId") pageId: Int
    ): List<TickerOrderWidgetNetworkModel>
}
