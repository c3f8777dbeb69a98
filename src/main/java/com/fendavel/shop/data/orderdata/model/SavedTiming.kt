/*
 * Holds one order type's saved timing state: the selected option, schedule, day list and default
 * priority, each set separately by SavedOrderTiming.Updater.
 */
package com.fendavel.shop.data.orderdata.model

data class SavedTiming(
    val type: String = "",
    val selected: OrderCalculateV2DataModel.TimingOptions = OrderCalculateV2DataModel.TimingOptions(),
    val schedule: List<OrderCalculateV2DataModel.TimingOptions> = listOf(),
    val dayList: Set<String> = setOf(),
    val defaultPriority: String = "",
)
