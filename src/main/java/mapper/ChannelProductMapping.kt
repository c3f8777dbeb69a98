package mapper

import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.ProductDataUiModel

/**
 * A dynamic-channel product card as the product model that the cart and tracking callbacks take;
 * the fields both models share are copied, the image under its product-model name.
 */
fun DynamicChannelProductUiModel.toProductDataUiModel(): ProductDataUiModel = ProductDataUiModel(
    productId = productId,
    productName = productName,
    productUrlImage = productImageUrl,
    productPrice = productPrice,
    productStock = productStock,
    productFavorite = favorite,
    isTwentyOne = isTwentyOne,
    productInventoryDiscountId = productInventoryDiscountId,
    productDiscountPrice = productDiscountPrice,
    productDiscountPercentage = productDiscountPercentage,
    productDiscountStock = productDiscountStock,
    productDiscountDailyQuota = productDiscountDailyQuota,
    productVolume = productVolume,
    productWeight = productGrammationLabel,
    astroCoin = astroCoin,
    productQuantity = productQuantity,
    screenIndex = screenIndex,
    inventoryDiscountTierLabel = inventoryDiscountTierLabel,
    locationTypeIconUrl = locationTypeIconUrl,
    locationTypeLabelText = locationTypeLabelText,
    locationTypeLabelHexCode = locationTypeLabelHexCode,
    locationType = locationType,
    productLabels = productLabels,
    isProductVariant = isProductVariant,
    variantRelativeProductIds = variantRelativeProductIds,
    brandId = brandId,
    categoryIds = categoryIds,
    masterVariants = masterVariants,
    masterVariantVariants = masterVariantVariants,
    variantIds = variantIds,
    voucherLabels = voucherLabels
)
