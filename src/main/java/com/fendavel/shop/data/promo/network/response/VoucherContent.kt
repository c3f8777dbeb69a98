/*
 * Carries a voucher's display text from JSON, with a banner image reference, a description and
 * terms, each null when absent.
 */
package com.fendavel.shop.data.promo.network.response

import com.google.gson.annotations.SerializedName

data class VoucherContent(
    @SerializedName("banner_image")
    val bannerImage: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("tnc")
    val tnc: String? = null
)
