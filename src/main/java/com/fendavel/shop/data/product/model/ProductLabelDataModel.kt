/*
 * Wraps a list of product labels, defaulting to an empty list.
 */
package com.fendavel.shop.data.product.model

data class ProductLabelDataModel(
    val productLabels: List<ProductLabelsItem> = listOf(),
)
