/*
 * Holds the details of one campaign as immutable values. Every field has a default, so an instance
 * can be built with no arguments. Dates and times are Long values, audit fields are strings, and
 * only id may be null. The nested Product type lists the items in the campaign.
 */
package com.fendavel.shop.data.campaign.model

/**
 * As a data class, its equality, hashCode and copy cover every constructor field, including the
 * gradient and products lists.
 */
data class FlexiCampaignDetailDataModel(
    val campaignLabel: String = "",
    val campaignName: String = "",
    val campaignType: String = "",
    val createdAt: String = "",
    val createdBy: String = "",
    val customerCampaignQuota: Int = 0,
    val currentCustomerCampaignQuota: Int = 0,
    val discountPercentage: Int = 0,
    val endDate: Long = 0,
    val endTime: Long = 0,
    val finalPrice: Int = 0,
    val id: Int? = 0,
    val isNewUser: Boolean = false,
    val locationId: Int = 0,
    val productCount: Int = 0,
    val quotaCampaign: Int = 0,
    val startDate: Long = 0,
    val startTime: Long = 0,
    val status: String = "",
    val title: String = "",
    val tresholdQty: Int = 0,
    val updatedAt: String = "",
    val updatedBy: String = "",
    val bannerBackgroundUrl: String = "",
    val backgroundColorGradient: List<String> = emptyList(),
    val products: List<Product> = emptyList(),
    val isAvailable: Boolean = false
) {
    /**
     * Holds the quotas, price, stock and inventoryDiscountId of one product at a location. Unlike
     * in FlexiProductDataModel, productSku and status are non-null and productId defaults to 0.
     */
    data class Product(
        val customerProductQuota: Int = 0,
        val globalProductCampaignQuota: Int = 0,
        val isMustInclude: Boolean = false,
        val locationId: Int = 0,
        val productId: Int = 0,
        val productImageUrl: String = "",
        val productName: String = "",
        val productPrice: Int = 0,
        val productSku: String = "",
        val status: String = "",
        val productStock: Int = 0,
        val inventoryDiscountId: Int = 0
    )
}
