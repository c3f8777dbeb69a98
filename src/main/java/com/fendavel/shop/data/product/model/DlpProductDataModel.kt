/*
 * Holds the display data for one product. It covers identity, prices and discount values kept as
 * strings, and stock and quota counts. It also carries labels, location-type styling, and variant
 * links given as id lists and nested variant models.
 */
package com.fendavel.shop.data.product.model

/**
 * No parameter has a default, so callers must pass every argument. Price and percentage fields are
 * strings and must be parsed before any arithmetic. limitQuantity is the only var, so it can
 * change in place; any other field needs copy().
 */
data class DlpProductDataModel(
    val productId: Int,
    val productName: String,
    val productUrlImage: String,
    val productPrice: String,
    val productStock: Int,
    val remainingQty: Int,
    var limitQuantity: Int,
    val productFavorite: Boolean,
    val isTwentyOne: Boolean,
    val productInventoryDiscountId: Int,
    val productDiscountPrice: String,
    val productDiscountPercentage: String,
    val productDiscountStock: Int,
    val productDiscountDailyQuota: Int,
    val productGrammationLabel: String,
    val availableOnAndroid: Boolean,
    val productVolume: Double,
    val productWeight: String,
    val astroCoin: Int,
    val inventoryDiscountTierLabel: List<ProductCategoryDiscountTier>,
    val productLabels: List<ProductLabelModel>,
    val productLabel: String,
    val locationTypeIconUrl: String,
    val locationTypeLabelText: String,
    val locationTypeLabelHexCode: String,
    val locationType: String,
    val isProductVariant: Boolean,
    val variantRelativeProductIds: List<Int>,
    val brandId: Int,
    val categoryIds: List<Int>,
    val masterVariants: List<MasterVariantItemModel>,
    val masterVariantVariants: List<ProductVariantModel>,
    val variantIds: List<Int>,
    )
