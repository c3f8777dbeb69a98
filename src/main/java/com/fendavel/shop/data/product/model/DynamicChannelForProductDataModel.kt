/*
 * Describes a product channel with an id, title, section, active flag, date strings and products.
 * It subtypes the slotting base.
 */
package com.fendavel.shop.data.product.model

data class DynamicChannelForProductDataModel(
    val channelId: Int = 0,
    val channelTitle: String = "",
    val endDate: String = "",
    val isActive: Boolean = false,
    val products: List<ProductDataModel> = emptyList(),
    val sectionName: String = "",
    val startDate: String = ""
) : DynamicChannelForSlottingDataModel()
