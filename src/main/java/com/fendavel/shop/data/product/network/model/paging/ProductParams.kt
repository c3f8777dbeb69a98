/*
 * Paging input by location and category; floctypes is optional and defaults to null.
 */
package com.fendavel.shop.data.product.network.model.paging

data class ProductParams(
    val locationId: Int,
    val categoryId: Int,
    val subLocationId: Int?,
    val floctypes: List<Int>? = null
)
