/*
 * Popular-keyword response where only the keyword list is public and pagination and error stay
 * private.
 */
package com.fendavel.shop.data.search.popular.model

data class PopularKeywordModel(
    private val pagination: PaginationModel = PaginationModel(),
    val data: List<KeywordModel> = emptyList(),
    private val error: ErrorModel = ErrorModel()
)
