package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias

/**
 * Every field is nullable, and toDataModel turns each null into an empty string.
 */
data class RefundEligibilityBottomSheetResponse(
    @field:FieldAlias("description")
    val description: String? = null,
    @field:FieldAlias("button_cs_wording")
    val buttonCsWording: String? = null,
    @field:FieldAlias("title")
    val title: String? = null,
    @field:FieldAlias("button_refund_wording")
    val buttonRefundWording: String? = null
)
