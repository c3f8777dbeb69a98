package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are optional; a missing score stays null rather than zero.
 */
data class ProductDetailRating(
    @b_2("rating_score")
    val ratingScore: Double? = null,
    @b_2("rating_image")
    val ratingImage: String? = null
)
