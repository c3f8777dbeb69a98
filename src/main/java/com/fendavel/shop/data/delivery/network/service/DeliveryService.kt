/*
 * Declares the Retrofit endpoints that load delivery types, one as a bare list and one per
 * customer inside the shared response wrapper.
 */
package com.fendavel.shop.data.delivery.network.service

import com.fendavel.shop.core.baseclass.model.BaseResponseModel
import com.fendavel.shop.data.delivery.network.model.response.BrowseDeliveryResponse
import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypeNetworkItem
import retrofit2.http.GET
import retrofit2.http.Path

interface DeliveryService {
    @GET("api/browse/delivery-type")
    suspend fun fetchDeliveryType(): List<DeliveryTypeNetworkItem>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the relative path above.
     */
    @GET("/browse/v1/delivery-type/{customer_id}")
    suspend fun browseDeliveryType(@Path(value = "customer_id") customerID: Int): BaseResponseModel<BrowseDeliveryResponse>
}
