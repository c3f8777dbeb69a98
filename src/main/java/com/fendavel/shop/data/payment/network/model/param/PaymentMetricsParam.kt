/*
 * Holds an optional tag and an untyped log; SerializedName keeps the Gson keys equal to the
 * property names.
 */
package com.fendavel.shop.data.payment.network.model.param

import com.google.gson.annotations.SerializedName

data class PaymentMetricsParam(
    @field:SerializedName("metricsTag")
    val metricsTag: PaymentMetricsTagParam? = null,
    @field:SerializedName("log")
    private val log: Any? = null
)
