package mapper

import app.home.ui.ProductUiModel
import com.fendavel.shop.data.product.model.ProductDataModel

/** A home product card back as the product the analytics items are built from. */
fun ProductUiModel.toProductDataModel(): ProductDataModel = ProductDataModel(
    productId = productId,
    productName = productName,
    productUrlImage = productUrlImage,
    productPrice = productPrice,
    productStock = productStock,
    remainingQty = remainingQty,
    limitQuantity = limitQuantity,
    productFavorite = productFavorite,
    isTwentyOne = isTwentyOne,
    productInventoryDiscountId = productInventoryDiscountId,
    productDiscountPrice = productDiscountPrice,
    productDiscountPercentage = productDiscountPercentage,
    productDiscountStock = productDiscountStock,
    productDiscountDailyQuota = productDiscountDailyQuota,
    productVolume = productVolume,
    productWeight = productWeight,
    astroCoin = astroCoin,
    productQuantity = productQuantity,
    productGrammationLabel = productGrammationLabel,
    inventoryDiscountTierLabel = productDiscountTier,
    productLabels = productLabels,
    locationTypeIconUrl = locationTypeIconUrl,
    locationTypeLabelText = locationTypeLabelText,
    locationTypeLabelHexCode = locationTypeLabelHexCode,
    voucherLabels = voucherLabels,
)
