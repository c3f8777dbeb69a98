package com.fendavel.shop.data.search.popular.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other two fields, keyword carries no b_2 annotation.
 */
data class KeywordData(
    val keyword: String? = null,
    @b_2("uniqueUser") val uniqueUser: Int? = null,
    @b_2("processedDttm") val processedDttm: String? = null,
)
