/*
 * Converts product variant data in two steps: a data-layer ProductVariantDataModel becomes a
 * ProductVariantUiModel, and that UI model becomes a ProductUiModel. Both are pure extension
 * functions with no shared state; each call builds fresh objects. Nested lists are rebuilt element
 * by element, and discount tiers change type at each step: ProductCategoryDiscountTier to
 * DiscountTierUiModel and then back to ProductCategoryDiscountTier. Calling the two functions in
 * order carries the scalar fields through, while the second step fills product-only fields with
 * constants.
 */
package app.product.mapper

import alerts.ProductVariantUiModel
import app.cart.model2.DiscountTierUiModel
import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantItemUiModel
import app.cart.model2.VariantUiModel
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.MasterVariantItemModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductVariantDataModel
import com.fendavel.shop.data.product.model.ProductVariantModel

/**
 * Copies each scalar field across unchanged and rebuilds the three nested lists with map. Each
 * list keeps its order and length, so an empty list stays empty.
 */
fun ProductVariantDataModel.toProductVariantData(): ProductVariantUiModel {
    return ProductVariantUiModel(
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
        productWeight = productWeight,
        astroCoin = astroCoin,
        productQuantity = productQuantity,
        productGrammationLabel = productGrammationLabel,
        inventoryDiscountTierLabel = inventoryDiscountTierLabel.map {
            // Each tier keeps qty, label and both the raw and formatted forms of its discount
            // price, discount percentage and final price.
            DiscountTierUiModel(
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
        locationTypeIconUrl = locationTypeIconUrl,
        locationTypeLabelText = locationTypeLabelText,
        locationTypeLabelHexCode = locationTypeLabelHexCode,
        locationType = locationType,
        masterVariants = masterVariants.map {
            // Each master variant keeps its id, name and level.
            MasterVariantItemUiModel(
                masterVariantId = it.masterVariantId,
                masterVariantName = it.masterVariantName,
                masterVariantLevel = it.masterVariantLevel
            )
        },
        masterVariantVariants = masterVariantVariants.map {
            // The data model's group names its list variants, while the UI model calls it items.
            // Each variant keeps its own masterVariantId, so a group holding two variants yields a
            // VariantUiModel with two items.
            VariantUiModel(
                masterVariantId = it.masterVariantId,
                items = it.variants.map { v ->
                    VariantItemUiModel(
                        variantId = v.variantId,
                        masterVariantId = v.masterVariantId,
                        variantName = v.variantName
                    )
                }
            )
        },
        variantIds = variantIds
    )
}

/**
 * Carries over the fields that ProductVariantUiModel has and sets the rest to constants. Weight is
 * passed on in its string form.
 */
fun ProductVariantUiModel.toProductModel(): ProductUiModel {
    // productStockModifier and quantity start at 0, productIsAdded and isLastCoupon at false, and
    // the nutrition, serving, modifier and price modifier fields at null. No cart count or
    // nutrition data reaches the result through this mapping.
    return ProductUiModel(
        productId = productId,
        productName = productName,
        productUrlImage = productUrlImage,
        productPrice = productPrice,
        productStock = productStock,
        productStockModifier = 0,
        productIsAdded = false,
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
        productGrammationLabel = productGrammationLabel,
        inventoryDiscountTierLabel = inventoryDiscountTierLabel.map {
            // Tiers go back, field for field, to the data-layer ProductCategoryDiscountTier type
            // that ProductUiModel takes.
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
        nutrientsByServing = null,
        servingsPerContainer = null,
        servingSize = null,
        servingSizeGrammation = null,
        locationTypeIconUrl = locationTypeIconUrl,
        locationTypeLabelText = locationTypeLabelText,
        locationTypeLabelHexCode = locationTypeLabelHexCode,
        locationType = locationType,
        isLastCoupon = false,
        nutritionList = null,
        quantity = 0,
        modifiers = null,
        masterVariants = masterVariants.map {
            // Master variants are copied as new objects of the same UI type, not reused.
            MasterVariantItemUiModel(
                masterVariantId = it.masterVariantId,
                masterVariantName = it.masterVariantName,
                masterVariantLevel = it.masterVariantLevel
            )
        },
        // Variant items are rebuilt with their id, master variant id and name
        masterVariantVariants = masterVariantVariants.map {
            // Here each group is read through items, the UI-side list name.
            VariantUiModel(
                masterVariantId = it.masterVariantId,
                items = it.items.map { v ->
                    VariantItemUiModel(
                        variantId = v.variantId,
                        masterVariantId = v.masterVariantId,
                        variantName = v.variantName
                    )
                }
            )
        },
        variantIds = variantIds,
        priceModifier = null
    )
}
