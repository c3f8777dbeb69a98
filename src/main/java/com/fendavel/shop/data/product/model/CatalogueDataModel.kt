/*
 * Carries one page of categories together with paging counts and flags. Every field is nullable
 * and defaults to null, so a missing value stays distinct from zero, false or an empty list.
 */
package com.fendavel.shop.data.product.model

data class CatalogueDataModel(
    val last: Boolean? = null,
    val pageable: String? = null,
    val sort: Sort? = null,
    val title: String? = null,
    val content: List<CategoryDataModel>? = null,
    val totalElements: Int? = null,
    val empty: Boolean? = null,
    val number: Int? = null,
    val numberOfElements: Int? = null,
    val size: Int? = null,
    val isCategorySectioning: Boolean? = null,
    val totalPages: Int? = null,
    val first: Boolean? = null
) {
    /**
     * Sorting flags for the page; each stays null when not given.
     */
    data class Sort(
        val unsorted: Boolean? = null,
        val sorted: Boolean? = null,
        val empty: Boolean? = null
    )
}
