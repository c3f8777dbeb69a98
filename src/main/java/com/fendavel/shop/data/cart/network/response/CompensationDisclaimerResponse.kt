package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * bodies may be null, and may also hold null entries.
 */
data class CompensationDisclaimerResponse(
        @b_2("bodies") var bodies: List<String?>? = null,
        @b_2("enabled") var enabled: Boolean? = null,
        @b_2("image_url") var imageUrl: String? = null,
        @b_2("title") var title: String? = null
)
