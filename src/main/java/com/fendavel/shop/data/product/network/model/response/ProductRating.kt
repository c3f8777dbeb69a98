/*
 * Unlike the other models, this one gives each field a non-null default, such as false or 0.0,
 * which Gson keeps for any key missing from the JSON.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class ProductRating(
    @SerializedName("is_show_rating")
    val isShowRating: Boolean? = false,
    @SerializedName("rating_score")
    val ratingScore: Double? = 0.0,
    @SerializedName("rating_image_url")
    val ratingImageUrl: String? = ""
)
