package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults are false and 0.0, not null, yet the types still allow null.
 */
data class ProductRating(
    @b_2("is_show_rating")
    val isShowRating: Boolean? = false,
    @b_2("rating_score")
    val ratingScore: Double? = 0.0,
    @b_2("rating_image_url")
    val ratingImageUrl: String? = ""
)
