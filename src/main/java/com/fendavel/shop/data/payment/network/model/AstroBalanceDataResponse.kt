/*
 * Models the balance payload that Gson reads from snake_case JSON keys. Each Int amount comes with
 * a matching formatted string, and the payload also carries a benefit list.
 */
package com.fendavel.shop.data.payment.network.model

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves a field null or the benefit list empty. The mapper then replaces these with
 * defaults.
 */
data class AstroBalanceDataResponse(
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("is_show") val isShow: Boolean? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("refund_balance") val refundBalance: Int? = null,
    @SerializedName("refund_balance_fmt") val refundBalanceFmt: String? = null,
    @SerializedName("astro_balance") val astroBalance: Int? = null,
    @SerializedName("astro_balance_fmt") val astroBalanceFmt: String? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("total_fmt") val totalFmt: String? = null,
    @SerializedName("benefits") val benefits: List<AstroBalanceBenefitResponse> = listOf()
)
