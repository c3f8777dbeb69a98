package com.fendavel.shop.data.cart.network.param

import com.google.gson.annotations.SerializedName as b_2

data class ProductItem(
    @b_2("productId") private val productId: Int?,
    @b_2("productQuantity") private val productQuantity: Int?
) {
    /**
     * The no-arg constructor sets both fields to zero rather than null.
     */
    constructor() : this(0, 0)
}
