package com.fendavel.shop.data.search.popular.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable with null defaults, so callers must handle each one being absent.
 */
data class CategoryData(
    @b_2("categoryId") val categoryId: Int? = null,
    @b_2("categoryName") val categoryName: String? = null,
    @b_2("totalHit") val totalHit: Int? = null,
    @b_2("imageURL") val imageURL: String? = null,
    @b_2("isCatalogue") val isCatalogue: Boolean? = null,
)
