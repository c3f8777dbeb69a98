/*
 * Wraps the rating list, which defaults to empty but may still be null.
 */
package com.fendavel.shop.data.product.network.model.response

data class ProductRatingsDataResponse(
    val productRatings: List<ProductRatingData>? = listOf(),
)
