/*
 * Maps a cart-change JSON body's snake_case product keys onto nullable fields via SerializedName;
 * every field defaults to null, so a key missing from the body stays null.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

data class ChangeCartResponse(
        @SerializedName("product_id") val productId: Int? = null,
        @SerializedName("product_image_url") val productImageUrl: String? = null,
        @SerializedName("product_price") val productPrice: String? = null,
        @SerializedName("product_stock") val productStock: Int? = null,
        @SerializedName("product_name") val productName: String? = null,
        @SerializedName("product_quantity") val productQuantity: Int? = null
)
