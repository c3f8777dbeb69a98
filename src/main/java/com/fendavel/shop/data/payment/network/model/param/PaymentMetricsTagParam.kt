/*
 * Describes one metric with eight nullable string fields, each defaulting to empty; SerializedName
 * fixes every Gson key to the property's current name, so renaming a property in code leaves its
 * JSON key unchanged.
 */
package com.fendavel.shop.data.payment.network.model.param

import com.google.gson.annotations.SerializedName

data class PaymentMetricsTagParam(
    @field:SerializedName("metricName")
    private val metricName: String? = "",
    @field:SerializedName("paymentType")
    private val paymentType: String? = "",
    @field:SerializedName("issuer")
    private val issuer: String? = "",
    @field:SerializedName("cardNetwork")
    private val cardNetwork: String? = "",
    @field:SerializedName("appVersion")
    private val appVersion: String? = "",
    @field:SerializedName("pg")
    private val pg: String? = "",
    @field:SerializedName("pgSdk")
    private val pgSdk: String? = "",
    @field:SerializedName("pgApi")
    private val pgApi: String? = ""
)
