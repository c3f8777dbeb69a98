/*
 * Wraps category entries with optional pagination and error; data defaults to empty.
 */
package com.fendavel.shop.data.search.popular.network.response

data class PopularCategoryResponse(
    val pagination: Pagination? = null,
    val data: List<CategoryData> = emptyList(),
    val error: Error? = null,
)
