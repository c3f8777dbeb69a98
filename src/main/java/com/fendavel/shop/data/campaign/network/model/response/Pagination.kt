/*
 * Holds the paging data of a list response as Gson reads it: page index and size, element and page
 * counts, and sort settings, each nullable with a zero or empty default for missing keys.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("direction")
    val direction: String? = "",
    @SerializedName("number_of_elements")
    val numberOfElements: Int? = 0,
    @SerializedName("page_index")
    val pageIndex: Int? = 0,
    @SerializedName("page_size")
    val pageSize: Int? = 0,
    @SerializedName("sort")
    val sort: String? = "",
    @SerializedName("total_elements")
    val totalElements: Int? = 0,
    @SerializedName("total_pages")
    val totalPages: Int? = 0
)
