/*
 * Describes one flash-sale tab as a value: its ids, start and end times, server time and campaign
 * ids.
 */
package com.fendavel.shop.data.campaign.model

data class FlashSaleTabbingDataModel(
    val flashSaleId: Int = 0,
    val flashSaleDetailId: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val serverTime: Long = 0L,
    val campaignIds: List<Int> = listOf()
)
