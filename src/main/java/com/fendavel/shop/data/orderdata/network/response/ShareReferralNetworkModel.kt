/*
 * Holds a referral share message and its link; both may be null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class ShareReferralNetworkModel(
    val message: String? = null,
    val url: String? = null
)
