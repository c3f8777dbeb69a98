/*
 * Holds the result of a flexi campaign calculation: the discount, discounted and total prices with
 * their formatted text forms, fulfilment state and priced products. Every field has a zero, false
 * or empty default.
 */
package com.fendavel.shop.data.campaign.model

data class CalculateFlexiCampaignDataModel(
    val campaignId: Int = 0,
    val campaignName: String = "",
    val campaignLabel: String = "",
    val campaignBadgeImageUrl: String = "",
    val discountPercentage: Int = 0,
    val discountPercentageFmt: String = "",
    val discountedPriceResult: Int = 0,
    val discountedPriceResultFmt: String = "",
    val eligibleSection: Int = 0,
    val isDiscountFulfilled: Boolean = false,
    val remainingProductToFullfiled: Int = 0,
    val totalPrice: Int = 0,
    val totalPriceFmt: String = "",
    val productList: List<Product> = emptyList()
) {
    /**
     * Each product's flexi price sits beside its original price; both default to zero.
     */
    data class Product(
        val flexiPrice: Int = 0,
        val locationId: Int = 0,
        val originalPrice: Int = 0,
        val productId: Int = 0,
        val productImageUrl: String = ""
    )
}
