/*
 * Gson model of voucher terms: period and code strings, a list of summary entries and a nested
 * terms object, all empty when their key is missing.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class VoucherTermsConditionResponse(

    @SerializedName("voucher_period")
    val voucherPeriod: String = "",

    @SerializedName("voucher_code")
    val voucherCode: String = "",

    @SerializedName("summary")
    val summary: List<SummaryResponse> = listOf(),

    @SerializedName("tnc")
    val tnc: TermsConditionResponse = TermsConditionResponse(),
)
