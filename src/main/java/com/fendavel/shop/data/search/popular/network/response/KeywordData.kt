package com.fendavel.shop.data.search.popular.network.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other two fields, keyword carries no SerializedName annotation.
 */
data class KeywordData(
    val keyword: String? = null,
    @SerializedName("uniqueUser") val uniqueUser: Int? = null,
    @SerializedName("processedDttm") val processedDttm: String? = null,
)
