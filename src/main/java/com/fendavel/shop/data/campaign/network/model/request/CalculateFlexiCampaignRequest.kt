/*
 * Carries a flexi campaign id, a location id and optional cart lines, each with a product, a
 * quantity and a price.
 */
package com.fendavel.shop.data.campaign.network.model.request

data class CalculateFlexiCampaignRequest(
    val flexiCampaignId: Int, val locationId: Int,
    val flexiCart: List<FlexiCart>?,
) {
    data class FlexiCart(
        val productId: Int,
        val productQuantity: Int,
        val productPrice: String
    )
}
