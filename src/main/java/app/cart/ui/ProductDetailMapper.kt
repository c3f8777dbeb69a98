/*
 * Maps a product model into a cross-sell product model, field by field. Most values pass through
 * unchanged. The weight is parsed from text into a number, and each discount tier is rebuilt as a
 * DiscountTierUiModel with the same values. The two master variant lists are copied into new
 * lists.
 */
package app.cart.ui

import alerts.CrossSellProductUiModel
import app.cart.model2.DiscountTierUiModel
import app.discount3.ProductUiModel
import util.orZero

/**
 * Holds the source model; map() reads it anew on each call, so repeated calls give fresh but equal
 * results.
 */
class ProductDetailMapper(
    private val input: ProductUiModel
) {
    /**
     * The weight text "250" becomes 250.0; text that does not parse yields null before orZero() is
     * applied. Tiers map one to one, keeping their order and count.
     */
    fun map() = CrossSellProductUiModel(
        productId = input.productId,
        productName = input.productName,
        productUrlImage = input.productUrlImage,
        productPrice = input.productPrice,
        productStock = input.productStock,
        isTwentyOne = input.isTwentyOne,
        productInventoryDiscountId = input.productInventoryDiscountId,
        productDiscountPrice = input.productDiscountPrice,
        productDiscountPercentage = input.productDiscountPercentage,
        productDiscountStock = input.productDiscountStock,
        productDiscountDailyQuota = input.productDiscountDailyQuota,
        productVolume = input.productVolume,
        productWeight = input.productWeight.toDoubleOrNull().orZero(),
        astroCoin = input.astroCoin,
        productQuantity = input.productQuantity,
        productGrammationLabel = input.productGrammationLabel,
        inventoryDiscountTierLabel = input.productDiscountTier.map { tier ->
            DiscountTierUiModel(
                qty = tier.qty,
                discountPrice = tier.discountPrice,
                discountPriceFmt = tier.discountPriceFmt,
                discountPercentage = tier.discountPercentage,
                discountPercentageFmt = tier.discountPercentageFmt,
                finalPrice = tier.finalPrice,
                finalPriceFmt = tier.finalPriceFmt,
                label = tier.label
            )
        },
        locationTypeIconUrl = input.locationTypeIconUrl,
        locationTypeLabelText = input.locationTypeLabelText,
        locationTypeLabelHexCode = input.locationTypeLabelHexCode,
        locationType = input.locationType,
        isProductVariant = input.isProductVariant,
        variantRelativeProductIds = input.variantRelativeProductIds,
        // Elements are reused as they are; only the lists are copied.
        masterVariants = input.masterVariants.map { it },
        masterVariantVariants = input.masterVariantVariants.map { it },
        variantIds = input.variantIds
    )
}
