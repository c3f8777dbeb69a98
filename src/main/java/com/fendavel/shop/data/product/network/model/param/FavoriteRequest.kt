/*
 * Request body pairing a product ID with a favorite flag, which Gson serializes under the keys
 * product_id and is_favorite.
 */
package com.fendavel.shop.data.product.network.model.param

import com.google.gson.annotations.SerializedName

data class FavoriteRequest(
    @SerializedName("product_id")
    val productId: Int? = null,
    @SerializedName("is_favorite")
    val isFavorite: Boolean? = null,
)
