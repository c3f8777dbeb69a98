/*
 * Bundles a page of products with paging counts, redirection mode, no-result data and a grid
 * defaulting to 2.
 */
package com.fendavel.shop.data.product.model

data class BundleProductDataModel(
    val productList: List<ProductDataModel> = listOf(),
    val totalPages: Int = 0,
    val totalElements: Int = 0,
    val redirectionMode: String = "",
    val noResultData: NoResultDataModel = NoResultDataModel(),
    val grid: Int = 2
)
