/*
 * The page-count block of a popular-search reply; totalPage may be null.
 */
package com.fendavel.shop.data.search.popular.network.response

data class Pagination(
    val totalPage: Int? = null,
)
