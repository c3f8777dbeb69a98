/*
 * Converts cart and product data models into UI models for the discount screens. The cart mapping
 * swaps nulls for zero, empty strings or an empty list. The product mapping passes fields through
 * unchanged.
 */
package app.discount3

import app.cart.modifier.ModifierItemUiModel
import com.fendavel.shop.data.cart.model.CartDataModel
import kitchen.modifier.VelviVelProductData
import util.intOrZero

/**
 * Ids and quantities go through intOrZero so the UI model holds Int values. Stock is taken from
 * limitQuantity, not from a stock field. Note and modifierVariantIds come from attributes.modifier
 * and fall back to empty when attributes or modifier is null.
 */
fun CartDataModel.toCartSummaryModel(): ModifierItemUiModel = ModifierItemUiModel(
    productId = productId.intOrZero(),
    productName = productName.orEmpty(),
    note = attributes?.modifier?.fmt.orEmpty(),
    quantity = productQuantity.intOrZero(),
    stock = limitQuantity.intOrZero(),
    productPrice = productPrice.orEmpty(),
    discountPrice = productDiscountPrice.orEmpty(),
    discountPercentage = productDiscountPercentage.orEmpty(),
    modifierVariantIds = attributes?.modifier?.modifierVariantIds ?: emptyList(),
    cartId = id.intOrZero(),
    productVolume = productVolume ?: 0.0,
    productWeight = productWeight ?: 0.0,
    priceComponents = priceComponents.map {
        // Price components keep their list order. componentTitle, componentType and priceFmt are
        // copied with no fallback, unlike the other formatted strings, which become empty when
        // null.
        ModifierItemUiModel.PriceComponent(
            discountPercentage = it.discountPercentage.intOrZero(),
            discountPrice = it.discountPrice.intOrZero(),
            price = it.price.intOrZero(),
            quantity = it.quantity.intOrZero(),
            componentTitle = it.componentTitle,
            componentType = it.componentType,
            discountPercentageFmt = it.discountPercentageFmt.orEmpty(),
            discountPriceFmt = it.discountPriceFmt.orEmpty(),
            priceFmt = it.priceFmt
        )
    }
)

/**
 * Fields are copied across as they are; only productWeight is converted, to its string form.
 */
fun VelviVelProductData.toCartItemModel(): ProductUiModel = ProductUiModel(
    productId = productId,
    productName = productName,
    productUrlImage = productUrlImage,
    productPrice = productPrice,
    productStock = productStock,
    remainingQty = remainingQty,
    productFavorite = productFavorite,
    isTwentyOne = isTwentyOne,
    productInventoryDiscountId = productInventoryDiscountId,
    productDiscountPrice = productDiscountPrice,
    productDiscountPercentage = productDiscountPercentage,
    productDiscountStock = productDiscountStock,
    productDiscountDailyQuota = productDiscountDailyQuota,
    productVolume = productVolume,
    productWeight = productWeight.toString(),
    astroCoin = astroCoin,
    productQuantity = productQuantity,
    variantIds = variantIds,
)
