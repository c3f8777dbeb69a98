/*
 * Pairs a voucher code with an auto_applied_by string, both empty when absent.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class PromoVoucherResponse(
    @SerializedName("voucher_code") val voucherCode: String = "",
    @SerializedName("auto_applied_by") val autoAppliedBy: String = "",
)
