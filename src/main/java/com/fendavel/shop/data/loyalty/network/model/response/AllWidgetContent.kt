/*
 * Holds a loyalty widget's background URL and its entry, tab and tier lists, all nullable.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class AllWidgetContent(
    val backgroundUrl: String? = "",
    val entries: List<LoyaltyEntriesItem>? = emptyList(),
    val tabs: List<LoyaltyTabsItem>? = emptyList(),
    val tiers: List<TierItem>? = emptyList()
)
