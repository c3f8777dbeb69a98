/*
 * Uses the same layout as the category reply but holds keyword entries.
 */
package com.fendavel.shop.data.search.popular.network.response

data class PopularKeywordResponse(
    val pagination: Pagination? = null,
    val data: List<KeywordData> = emptyList(),
    val error: Error? = null,
)
