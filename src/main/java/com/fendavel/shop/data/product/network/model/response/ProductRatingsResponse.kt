/*
 * Pairs the rating list with an error and pagination, each nullable.
 */
package com.fendavel.shop.data.product.network.model.response

data class ProductRatingsResponse(
    val data: ProductRatingsDataResponse? = null,
    val error: Error? = null,
    val pagination: PaginationData? = null,
)
