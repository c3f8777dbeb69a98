/*
 * Converts a variant's UI model into the product UI model of this package, copying most fields one
 * to one. A single call builds one ProductUiModel. Fields it does not pass keep that class's
 * defaults, and the favorite flag is always reset.
 */
package app.discount3

import alerts.ProductVariantUiModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier

fun ProductVariantUiModel.toProductUiModel(): ProductUiModel {
    // Fields not named here fall back to ProductUiModel defaults: remainingQty and rowIdx become
    // 0, and limitQuantity and keywordSuggestion become null. isProductVariant becomes false, and
    // the label, voucher, category and relative-id lists become empty. productFavorite is set to
    // false whatever the source holds.
    return ProductUiModel (
        productId = this.productId,
        productName = this.productName,
        productUrlImage = this.productUrlImage,
        productPrice = this.productPrice,
        productStock = this.productStock,
        productFavorite = false,
        isTwentyOne = this.isTwentyOne,
        productInventoryDiscountId = this.productInventoryDiscountId,
        productDiscountPrice = this.productDiscountPrice,
        productDiscountPercentage = this.productDiscountPercentage,
        productDiscountStock = this.productDiscountStock,
        productDiscountDailyQuota = this.productDiscountDailyQuota,
        productVolume = this.productVolume,
        productWeight = this.productWeight.toString(),
        productGrammationLabel = this.productGrammationLabel,
        productDiscountTier = this.inventoryDiscountTierLabel.map {
            // Each tier label becomes one ProductCategoryDiscountTier with the same eight values,
            // so order and count are kept. For example, three source tiers give three tiers, and
            // an empty source gives an empty list.
            ProductCategoryDiscountTier(
                qty = it.qty,
                discountPrice = it.discountPrice,
                discountPriceFmt = it.discountPriceFmt,
                discountPercentage = it.discountPercentage,
                discountPercentageFmt = it.discountPercentageFmt,
                finalPrice = it.finalPrice,
                finalPriceFmt = it.finalPriceFmt,
                label = it.label
            )
        },
        locationTypeIconUrl = this.locationTypeIconUrl,
        locationTypeLabelText = this.locationTypeLabelText,
        locationTypeLabelHexCode = this.locationTypeLabelHexCode,
        locationType = this.locationType,
        masterVariants = this.masterVariants,
        masterVariantVariants = this.masterVariantVariants,
        variantIds = this.variantIds,
        productQuantity = this.productQuantity,
        astroCoin = this.astroCoin,
        screenIndex = this.screenIndex
    )
}
