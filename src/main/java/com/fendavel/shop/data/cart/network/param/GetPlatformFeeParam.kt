/*
 * Request body for a platform fee lookup, holding a channel code and product items under Gson's
 * annotated keys.
 */
package com.fendavel.shop.data.cart.network.param

import com.google.gson.annotations.SerializedName

data class GetPlatformFeeParam(
    @SerializedName("channelCode") private val channelCode: String?,
    @SerializedName("productItems") private val productItems: List<ProductItem>?
) {
    /**
     * The no-argument form gives an empty code and an empty list, not nulls.
     */
    constructor() : this("", listOf())
}
