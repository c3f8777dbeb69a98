/*
 * Fetches the order settings in one GET, sending the caller's version string as X-API-VERSION.
 */
package com.fendavel.shop.data.orderdata.network.service

import com.fendavel.shop.data.orderdata.network.response.OrderSettingNetworkModel
import retrofit2.http.GET
import retrofit2.http.Header

interface OrderSettingService {
    @GET("api/order-setting")
    suspend fun getOrderSetting(@Header("X-API-VERSION") apiVersion: String): OrderSettingNetworkModel
}
