/*
 * Carries the eligibility payload: a message, an optional bottom sheet, and the nullable eligible
 * and eligibleForCs flags read from snake_case keys.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class RefundEligibilityDataResponse(
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("bottom_sheet")
    val bottomSheet: RefundEligibilityBottomSheetResponse? = null,
    @field:SerializedName("eligible")
    val eligible: Boolean? = null,
    @field:SerializedName("eligible_for_cs")
    val eligibleForCs: Boolean? = null
)
