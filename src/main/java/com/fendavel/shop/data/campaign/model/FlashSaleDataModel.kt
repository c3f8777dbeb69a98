/*
 * Holds one flash sale's timing, identifiers and product list; the three times default to 0L and
 * productList defaults to empty.
 */
package com.fendavel.shop.data.campaign.model

data class FlashSaleDataModel(
    val status: String = "",
    val backgroundUrl: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val serverTime: Long = 0L,
    val campaignIds: String = "",
    val flashSaleId: Int = 0,
    val flashSaleDetailId: Int = 0,
    val productList: List<FlashSaleProductDataModel> = emptyList(),
    val title: String = ""
)
