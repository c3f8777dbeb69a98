/*
 * Holds the numeric rating value, null when the response omits it.
 */
package com.fendavel.shop.data.product.network.model.response

data class RatingData(
    val value: Int? = null,
)
