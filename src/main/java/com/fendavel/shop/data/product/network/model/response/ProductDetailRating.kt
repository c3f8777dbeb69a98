/*
 * Gson model pairing a nullable rating_score double with a rating_image string, both null when
 * absent.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class ProductDetailRating(
    @SerializedName("rating_score")
    val ratingScore: Double? = null,
    @SerializedName("rating_image")
    val ratingImage: String? = null
)
