/*
 * The error block of a popular-search reply; every field is optional.
 */
package com.fendavel.shop.data.search.popular.network.response

data class Error(
    val code: Int? = null,
    val message: String? = null,
    val status: Boolean? = null,
)
