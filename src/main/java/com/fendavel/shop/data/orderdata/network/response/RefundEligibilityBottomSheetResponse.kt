/*
 * Holds the title, description and two button labels for the refund eligibility bottom sheet, each
 * read from a snake_case JSON key and nullable.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class RefundEligibilityBottomSheetResponse(
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("button_cs_wording")
    val buttonCsWording: String? = null,
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("button_refund_wording")
    val buttonRefundWording: String? = null
)
