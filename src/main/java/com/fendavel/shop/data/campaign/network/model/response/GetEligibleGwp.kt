/*
 * Splits gifts into eligible and ineligible lists of one item type, plus a Gimmick block; all
 * three are nullable with non-null defaults.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class GetEligibleGwp(
    @SerializedName("eligibleGifts")
    val eligibleGifts: List<EligibleGiftProduct>? = listOf(),
    @SerializedName("ineligibleGifts")
    val ineligibleGifts: List<EligibleGiftProduct>? = listOf(),
    @SerializedName("gimmick")
    val gimmick: Gimmick? = Gimmick(),
)
