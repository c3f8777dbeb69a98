package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias

/**
 * A null eligible or eligibleForCs becomes false in toDataModel, so an absent flag reads as not
 * eligible.
 */
data class RefundEligibilityDataResponse(
    @field:FieldAlias("message")
    val message: String? = null,
    @field:FieldAlias("bottom_sheet")
    val bottomSheet: RefundEligibilityBottomSheetResponse? = null,
    @field:FieldAlias("eligible")
    val eligible: Boolean? = null,
    @field:FieldAlias("eligible_for_cs")
    val eligibleForCs: Boolean? = null
)
