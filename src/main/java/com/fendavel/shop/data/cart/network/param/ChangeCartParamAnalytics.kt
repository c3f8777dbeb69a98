/*
 * Carries the same cart change inputs plus PWP rule data and product details used for analytics
 * events.
 */
package com.fendavel.shop.data.cart.network.param

/**
 * Prices, pwpType and category are nullable strings defaulting to empty, and no keys are renamed
 * here.
 */
data class ChangeCartParamAnalytics(
    val productId: Int? = 0,
    val productQuantity: Int? = 0,
    val isLoyaltyProduct: Boolean? = false,

    val loyaltyLocationId: Int? = 0,
    val totalPriceQuickmart: Int? = 0,

    val pwpCampaignId: Int? = 0,
    val pwpMinimumTrx: Int? = 0,
    val pwpRuleId: Int? = 0,

    val sendAsGift: Boolean? = false,
    val note: String? = null,
    // for analytics
    val productName: String? = null,
    val productPrice: String? = "",
    val productDiscountPrice: String? = "",
    val inventoryDiscountId: Int? = 0,
    val productStock: Int? = 0,
    val pwpType: String? = "",
    val productCategory: String? = ""
)
