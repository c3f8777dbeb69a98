package app.product.mapper

import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantItemUiModel
import app.cart.model2.VariantUiModel
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.ProductDataModel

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
    masterVariants = masterVariants.map { MasterVariantItemUiModel(it.masterVariantId, it.masterVariantName, it.masterVariantLevel) },
    masterVariantVariants = masterVariantVariants.map { v -> VariantUiModel(v.masterVariantId, v.items.map { VariantItemUiModel(it.variantId, it.variantName) }) },
    variantIds = variantIds, voucherLabels = voucherLabels,
)
