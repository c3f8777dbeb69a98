/*
 * Nullable tier list section: a title and its entries, each null if absent.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class TieringListItem(
    val titleMessage: String? = null,
    val entries: List<LoyaltyTierEntriesItem>? = null
)
