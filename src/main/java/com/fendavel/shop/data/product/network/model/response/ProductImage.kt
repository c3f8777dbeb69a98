/*
 * Gson model for one product image, where a missing image_id or image_url key leaves that field
 * null.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class ProductImage(
    @SerializedName("image_id")
    val imageId: Int? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null
)
