/*
 * Holds a list of tab items as a component model, empty by default.
 */
package com.fendavel.shop.data.product.model

data class ProductTabbingDataModel(
    val items: List<TabItemDataModel> = emptyList()
) : DlpComponentDataModel()
