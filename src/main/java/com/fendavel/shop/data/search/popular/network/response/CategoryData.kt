/*
 * One popular-category entry from the JSON reply, with an id, name, hit count, image link and
 * catalogue flag. Every field is nullable and defaults to null.
 */
package com.fendavel.shop.data.search.popular.network.response

import com.google.gson.annotations.SerializedName

data class CategoryData(
    @SerializedName("categoryId") val categoryId: Int? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("totalHit") val totalHit: Int? = null,
    @SerializedName("imageURL") val imageURL: String? = null,
    @SerializedName("isCatalogue") val isCatalogue: Boolean? = null,
)
