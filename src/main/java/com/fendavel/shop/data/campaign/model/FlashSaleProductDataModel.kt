/*
 * Holds one flash-sale product as an immutable value: identifiers, prices, stock and quota counts,
 * location-type display settings, variant lists and a favorite flag, with no behavior beyond what
 * a data class generates.
 */
package com.fendavel.shop.data.campaign.model

/**
 * Every property has a default, so an instance can be built with no arguments; prices, discount
 * percentage and weight stay strings, so arithmetic on them needs parsing first.
 */
data class FlashSaleProductDataModel(
    val status: String = "",
    val astroCoin: Int = 0,
    val brandId: Int = 0,
    val categoryIds: List<Int> = listOf(),
    val inventoryDiscountTierLabel: List<String> = listOf(),
    val isVariant: Boolean = false,
    val locationType: String = "",
    val locationTypeIconUrl: String = "",
    val locationTypeLabelHexCode: String = "",
    val locationTypeLabelText: String = "",
    val masterVariantVariants: List<String> = listOf(),
    val masterVariants: List<String> = listOf(),
    val productDiscountDailyQuota: Int = 0,
    val productDiscountPercentage: String = "",
    val productDiscountPrice: String = "",
    val productDiscountStock: Int = 0,
    val productFavorite: Boolean = false,
    val productId: Int = 0,
    val productInventoryDiscountId: Int = 0,
    val productName: String = "",
    val productPrice: String = "",
    val productStock: Int = 0,
    val productUrlImage: String = "",
    val productVolume: Double = 0.0,
    val productWeight: String = "",
    val remainingQty: Int = 0
)
