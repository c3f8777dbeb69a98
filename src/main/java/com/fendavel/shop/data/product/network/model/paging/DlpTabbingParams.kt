/*
 * Carries a location and category ID pair as paging input.
 */
package com.fendavel.shop.data.product.network.model.paging

data class DlpTabbingParams(
    val locationId: Int,
    val categoryId: Int
)
