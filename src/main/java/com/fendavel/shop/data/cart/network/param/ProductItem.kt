/*
 * One product and its quantity, serialized by Gson under the annotated keys.
 */
package com.fendavel.shop.data.cart.network.param

import com.google.gson.annotations.SerializedName

data class ProductItem(
    @SerializedName("productId") private val productId: Int?,
    @SerializedName("productQuantity") private val productQuantity: Int?
) {
    /**
     * Both values default to 0 rather than null.
     */
    constructor() : this(0, 0)
}
