/*
 * Holds one campaign and its products as immutable values; every property has a default, so an
 * instance can be built from only the fields that are known.
 */
package com.fendavel.shop.data.campaign.model

/**
 * Equality and copy cover all twenty properties, so two campaigns are equal only if their product
 * lists hold equal Products in the same order.
 */
data class FlexiCampaignDataModel(
    val id: Int = 0,
    val discountPercentage: Int = 0,
    val productList: List<Product> = emptyList(),
    val title: String = "",
    val status: String = "",
    val campaignName: String = "",
    val campaignTitle: String = "",
    val campaignLabel: String = "",
    val campaignType: String = "",
    val quotaCampaign: Int = 0,
    val endTime: Long = 0L,
    val startTime: Long = 0L,
    val bannerBackgroundUrl: String = "",
    val backgroundColorGradient: List<String> = emptyList(),
    val campaignCardLabel: String = "",
    val currentCustomerCampaignQuota: Int = 0,
    val productCount: Int = 0,
    val locationId: Int = 0,
    val isAvailable: Boolean = false,
    val promoType: String = "",
) {
    /**
     * productId defaults to -1 while every other numeric field defaults to 0; the outer
     * productCount is stored separately, not computed from productList.
     */
    data class Product(
        val productId: Int = -1,
        val productName: String = "",
        val productPrice: Int = 0,
        val productImageUrl: String = "",
        val customerProductQuota: Int = 0,
        val globalProductCampaignQuota: Int = 0,
        val productSku: String = "",
        val productStock: Int = 0,
        val locationId: Int = 0,
        val inventoryDiscountId: Int = 0,
        val currentCustomerProductQuota: Int = 0,
    )
}
