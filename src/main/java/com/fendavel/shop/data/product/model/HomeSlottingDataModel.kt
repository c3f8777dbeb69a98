/*
 * One home section slot; its nullable fields default to 0 or an empty string, not null.
 */
package com.fendavel.shop.data.product.model

data class HomeSlottingDataModel(
        val id: Int? = 0,
        val sectionSeq: Int? = 0,
        val dynamicChannelId: Int? = 0,
        val sectionTitle: String? = "",
        val sectionType: String? = ""
)
