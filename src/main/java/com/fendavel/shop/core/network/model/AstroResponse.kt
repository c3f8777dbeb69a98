/*
 * Generic Gson model for a paged response: content holds the items of type T, beside page number,
 * size, totals and first/last flags. Every field is nullable and defaults to null.
 */
package com.fendavel.shop.core.network.model

import com.google.gson.annotations.SerializedName

data class AstroResponse<T>(
    val number: Int? = null,
    val last: Boolean? = null,
    val size: Int? = null,
    val numberOfElements: Int? = null,
    @field:SerializedName("totalPages")
    val totalPages: Int? = null,
    val pageable: Pageable? = null,
    val sort: Sort? = null,
    val content: List<T>? = null,
    val first: Boolean? = null,
    @field:SerializedName("totalElements")
    val totalElements: Int? = null,
    val empty: Boolean? = null,
    val title: String? = null,
    val meta: Meta? = null
)
