package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null, so callers must null-check each one; productPrice is a String here.
 */
data class ChangeCartResponse(
        @b_2("product_id") val productId: Int? = null,
        @b_2("product_image_url") val productImageUrl: String? = null,
        @b_2("product_price") val productPrice: String? = null,
        @b_2("product_stock") val productStock: Int? = null,
        @b_2("product_name") val productName: String? = null,
        @b_2("product_quantity") val productQuantity: Int? = null
)
