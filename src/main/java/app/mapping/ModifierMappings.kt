package app.mapping

import app.cart.modifier.ModifierItemUiModel
import app.customer.address.ProductDataUiModel
import app.discount3.toCartSummaryModel
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import com.fendavel.shop.data.cart.model.toCartDataModel
import kitchen.modifier.VelviVelProductData

/** The product as the modifier sheets show it; the weight text becomes a number (0.0 if it is none). */
fun ProductDataUiModel.toDetailModel(): VelviVelProductData = VelviVelProductData(
    productId = productId,
    productName = productName,
    productUrlImage = productUrlImage,
    productPrice = productPrice,
    productStock = productStock,
    productFavorite = productFavorite,
    isTwentyOne = isTwentyOne,
    productInventoryDiscountId = productInventoryDiscountId,
    productDiscountPrice = productDiscountPrice,
    productDiscountPercentage = productDiscountPercentage,
    productDiscountStock = productDiscountStock,
    productDiscountDailyQuota = productDiscountDailyQuota,
    productVolume = productVolume,
    productWeight = productWeight.toDoubleOrNull() ?: 0.0,
    astroCoin = astroCoin,
    productQuantity = productQuantity,
    variantIds = variantIds,
    variantRelativeProductIds = variantRelativeProductIds,
)

/** A cart line as one row of the modifier items sheet. */
fun CartV1ItemDataModel.CartItem.toSummary(): ModifierItemUiModel = toCartDataModel().toCartSummaryModel()

/** A product card as the modifier sheets show it, like [toDetailModel]. */
fun ProductUiModel.toModifierProduct(): VelviVelProductData = VelviVelProductData(
    productId = productId,
    productName = productName,
    productUrlImage = productUrlImage,
    productPrice = productPrice,
    productStock = productStock,
    productFavorite = productFavorite,
    isTwentyOne = isTwentyOne,
    productInventoryDiscountId = productInventoryDiscountId,
    productDiscountPrice = productDiscountPrice,
    productDiscountPercentage = productDiscountPercentage,
    productDiscountStock = productDiscountStock,
    productDiscountDailyQuota = productDiscountDailyQuota,
    productVolume = productVolume,
    productWeight = productWeight.toDoubleOrNull() ?: 0.0,
    astroCoin = astroCoin,
    productQuantity = productQuantity,
    variantIds = variantIds,
    variantRelativeProductIds = variantRelativeProductIds,
)
