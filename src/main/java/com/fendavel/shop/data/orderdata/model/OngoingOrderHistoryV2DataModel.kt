/*
 * Holds the ongoing order history as a list of sections; empty by default.
 */
package com.fendavel.shop.data.orderdata.model

data class OngoingOrderHistoryV2DataModel(
    val sections: List<SectionsItem> = listOf()
)
