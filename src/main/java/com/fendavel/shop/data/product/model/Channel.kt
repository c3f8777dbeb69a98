/*
 * Holds a channel's id, title and products, plus private date, section and active fields that
 * nothing here reads.
 */
package com.fendavel.shop.data.product.model

data class Channel(
    val dynamicChannelId: Int,
    val dynamicChannelTitle: String,
    private val endDate: String,
    private val isActive: Boolean,
    val products: List<ProductDataModel>,
    private val sectionName: String,
    private val startDate: String
) {
    /**
     * Sets a zero id, empty strings, false and an empty product list.
     */
    constructor() : this(0, "", "", false, listOf(), "", "")
}
