/*
 * Carries a disclaimer's title, image URL, enabled flag and body lines, all nullable and null by
 * default; the bodies list may hold null entries.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

data class CompensationDisclaimerResponse(
        @SerializedName("bodies") var bodies: List<String?>? = null,
        @SerializedName("enabled") var enabled: Boolean? = null,
        @SerializedName("image_url") var imageUrl: String? = null,
        @SerializedName("title") var title: String? = null
)
