/*
 * Page count of a popular-search response, private so nothing outside reads it.
 */
package com.fendavel.shop.data.search.popular.model

data class PaginationModel(private val totalPage: Int = 0)
