package com.fendavel.shop.data.cart.network.param

import com.google.gson.annotations.SerializedName as b_2

data class GetPlatformFeeParam(
    @b_2("channelCode") private val channelCode: String?,
    @b_2("productItems") private val productItems: List<ProductItem>?
) {
    /**
     * The no-arg constructor gives an empty code and an empty list, not nulls.
     */
    constructor() : this("", listOf())
}
