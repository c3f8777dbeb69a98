/*
 * Payment fee of a top-up calculation, holding only the price_final amount.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class TopUpOrderCalculatePaymentFeeResponse(
    @SerializedName("price_final")
    val priceFinal: Int? = null,
)
