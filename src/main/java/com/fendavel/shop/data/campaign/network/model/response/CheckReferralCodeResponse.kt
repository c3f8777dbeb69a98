/*
 * Result of a referral-code check, with three nullable fields that default to null.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class CheckReferralCodeResponse(
    val toasterMessage: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
