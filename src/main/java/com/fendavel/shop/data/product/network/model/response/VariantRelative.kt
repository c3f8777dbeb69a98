/*
 * A related variant's product id and stock count.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the id from either the productId or the product_id key.
 */
data class VariantRelative(
    @SerializedName(value = "productId", alternate = ["product_id"])
    val productId: Int? = null,
    @SerializedName("stock")
    val stock: Int? = null,
)
