/*
 * Every field is nullable. The defaults are zero for the numbers and empty strings for the text,
 * except url, which defaults to null, so a missing url stays distinguishable from an empty one.
 */
package com.fendavel.shop.data.customer.network.model.response

data class ReferralNetworkModel(

    val id: Int? = 0,

    val imageUrl: String? = "",

    val thumbnailUrl: String? = "",

    val referralPageUrl: String? = "",

    val point: Int? = 0,

    val title: String? = "",

    val message: String? = "",

    val tooltipTitle: String? = "",

    val tooltipMessage: String? = "",

    val bannerTitle: String? = "",

    val bannerMessage: String? = "",

    val url: String? = null
)
