/*
 * Maps product data models into the UI models read by product cards and variant pickers.
 * toProductUiModel copies fields one to one and renames a few, such as index to rowIdx and
 * inventoryDiscountTierLabel to productDiscountTier. Its master variants and variant groups go
 * through the two helpers below, with list order kept. The helpers are plain copies and are also
 * callable on their own.
 */
package app.product.mapper

import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantItemUiModel
import app.cart.model2.VariantUiModel
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.MasterVariantItemModel
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.model.ProductVariantModel

/** A product of the category and cross-sell lists as their product cards show it; the list index is kept as rowIdx. */
fun ProductDataModel.toProductUiModel(): ProductUiModel = ProductUiModel(
    productId = productId, productName = productName, productUrlImage = productUrlImage,
    productPrice = productPrice, productStock = productStock, remainingQty = remainingQty,
    productFavorite = productFavorite, isTwentyOne = isTwentyOne,
    productInventoryDiscountId = productInventoryDiscountId, productDiscountPrice = productDiscountPrice,
    productDiscountPercentage = productDiscountPercentage, productDiscountStock = productDiscountStock,
    productDiscountDailyQuota = productDiscountDailyQuota, productVolume = productVolume,
    productWeight = productWeight, astroCoin = astroCoin, productQuantity = productQuantity,
    limitQuantity = limitQuantity, productGrammationLabel = productGrammationLabel, rowIdx = index,
    productDiscountTier = inventoryDiscountTierLabel, productLabels = productLabels,
    locationTypeIconUrl = locationTypeIconUrl, locationTypeLabelText = locationTypeLabelText,
    locationTypeLabelHexCode = locationTypeLabelHexCode, locationType = locationType,
    isProductVariant = isProductVariant, variantRelativeProductIds = variantRelativeProductIds,
    brandId = brandId, categoryIds = categoryIds,
    masterVariants = masterVariants.map { it.toMasterVariantItem() },
    masterVariantVariants = masterVariantVariants.map { it.toProductVariant() },
    variantIds = variantIds, voucherLabels = voucherLabels,
)

/**
 * Copies a single master variant entry with its id, name and level.
 */
fun MasterVariantItemModel.toMasterVariantItem(): MasterVariantItemUiModel {
    // The level is copied as given; nothing here sorts or checks it.
    return MasterVariantItemUiModel(
        masterVariantId = masterVariantId,
        masterVariantName = masterVariantName,
        masterVariantLevel = masterVariantLevel
    )
}

/**
 * Items get only variantId and variantName, and masterVariantId is set just on the outer
 * VariantUiModel.
 */
fun ProductVariantModel.toProductVariant(): VariantUiModel {
    // One group per ProductVariantModel with its items in order. An empty items list gives a group
    // with no variants.
    return VariantUiModel(
        masterVariantId = masterVariantId,
        variants = items.map {
            VariantItemUiModel(
                variantId = it.variantId,
                variantName = it.variantName
            )
        }
    )
}
