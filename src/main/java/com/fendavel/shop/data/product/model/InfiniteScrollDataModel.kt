/*
 * Pairs a list of products with a scroll id; neither field has a default.
 */
package com.fendavel.shop.data.product.model

data class InfiniteScrollDataModel(
        val scrollId: String,
        val products: List<ProductDataModel>
)
