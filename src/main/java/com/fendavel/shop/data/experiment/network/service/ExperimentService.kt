/*
 * Retrofit interface with one suspending GET that fetches variant attributes, sending the
 * experiment name as query type and the customer id as customer_id.
 */
package com.fendavel.shop.data.experiment.network.service

import com.fendavel.shop.data.experiment.network.response.VariantAttributesResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ExperimentService {
    @GET("abtesting/v1/experiment/variant_attribute")
    suspend fun getVariantAttribute(
        @Query("type") experimentName: String,
        @Query("customer_id") customerId: Int
    ): VariantAttributesResponse
}
