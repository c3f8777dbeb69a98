/*
 * Holds a product-highlight channel as immutable values: id, title, active flag, section and
 * filter values, and a list of highlights, each nesting one product record. All fields default, so
 * empty instances need no arguments.
 */
package com.fendavel.shop.data.product.model

data class DynamicChannelForProductHighlightDataModel(
        val channelId: Int = 0,
        val channelTitle: String = "",
        val isActive: Boolean = false,
        val productCategoryHighlights: List<ProductHighlightDataModel> = listOf(),
        val sectionName: String = "",
        val filterListValue: String = ""
) : DynamicChannelForSlottingDataModel() {

    /**
     * One highlighted slot; products holds a single record, not a list.
     */
    data class ProductHighlightDataModel(
            val dynamicChannelId: Int = 0,
            val categoryHighlightId: Int = 0,
            val position: Int = 0,
            val productId: Int = 0,
            val products: ProductDataModel = ProductDataModel(),
            val isActive: Boolean = false,
            val categoryHighlightType: String = "",
            val bgColor: String = "",
            val bgUrl: String = "",
            val labelName: String = "",
            val urlLink: String = ""
    )
}
