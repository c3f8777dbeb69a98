package com.fendavel.shop.data.orderdata.network.response

/**
 * Unlike RefundEligibilityResponse, these fields carry no SerializedName annotation.
 */
data class RefundEligibleResponse(
    val eligible: Boolean? = null,
    val message: String? = null
)
