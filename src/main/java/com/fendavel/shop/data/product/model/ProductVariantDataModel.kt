/*
 * Holds a product and its variant choices as non-null values with empty defaults. The variant
 * structure sits in three lists: masterVariants lists each variant axis with its name and level,
 * masterVariantVariants groups VariantItems under a masterVariantId, and variantIds lists bare
 * ids. Three read-only properties return stored fields under other names.
 */
package com.fendavel.shop.data.product.model

/**
 * A product with its variant choices, as the variant bottom sheets load it. toProductVariantDataModel
 * fills it from the product response; the UI mapper reads some fields under the response's names
 * (productId, productUrlImage, productInventoryDiscountId).
 */
data class ProductVariantDataModel(
    val id: Int = 0,
    val productName: String = "",
    val productImageUrl: String = "",
    val productPrice: String = "",
    val productStock: Int = 0,
    val productRemainingQty: Int = 0,
    val productFavorite: Boolean = false,
    val isTwentyOne: Boolean = false,
    val productDiscountId: Int = 0,
    val productDiscountPrice: String = "",
    val productDiscountPercentage: String = "",
    val productDiscountStock: Int = 0,
    val productDiscountDailyQuota: Int = 0,
    val productVolume: Double = 0.0,
    val productWeight: Double = 0.0,
    val productGrammationLabel: String = "",
    val astroCoin: Int = 0,
    val inventoryDiscountTierLabel: List<ProductCategoryDiscountTier> = emptyList(),
    val productLabel: List<ProductLabelModel> = emptyList(),
    val locationTypeIconUrl: String = "",
    val locationTypeLabelText: String = "",
    val locationTypeLabelHexCode: String = "",
    val locationType: String = "",
    val isProductVariant: Boolean = false,
    val variantRelativeProductIds: List<Int> = emptyList(),
    val brandId: Int = 0,
    val categoryId: List<Int> = emptyList(),
    val masterVariants: List<MasterVariantItem> = emptyList(),
    val masterVariantVariants: List<ProductVariant> = emptyList(),
    val variantIds: List<Int> = emptyList(),
    val productQuantity: Int = 0,
) {
    /**
     * These aliases are declared outside the constructor, so equals, hashCode, toString and copy
     * ignore them. copy(id = 5) still gives productId 5, since it reads id.
     */
    val productId: Int get() = id
    val productUrlImage: String get() = productImageUrl
    val productInventoryDiscountId: Int get() = productDiscountId

    /**
     * One variant axis, such as a size or colour group, named with its level.
     */
    data class MasterVariantItem(
        val masterVariantId: Int = 0,
        val masterVariantName: String = "",
        val masterVariantLevel: Int = 0
    )

    data class ProductVariant(
        val masterVariantId: Int = 0,
        val variants: List<VariantItem> = emptyList()
    )

    /**
     * All three flags default to false, so a VariantItem built without values reads as not
     * deleted, not active and not available.
     */
    data class VariantItem(
        val variantId: Int = 0,
        val masterVariantId: Int = 0,
        val variantName: String = "",
        val masterVariantName: String = "",
        val masterVariantDeleted: Boolean = false,
        val masterVariantActive: Boolean = false,
        val masterVariantAvailable: Boolean = false
    )
}
