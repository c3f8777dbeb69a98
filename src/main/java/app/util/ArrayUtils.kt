package app.util

import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantItemUiModel
import app.cart.model2.VariantUiModel
import app.discount3.ProductUiModel
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.model.MasterVariantItemModel
import com.fendavel.shop.data.product.model.ProductVariantModel
import com.fendavel.shop.data.product.model.VariantItemModel

/** Conversions between the product data model and its UI model, and an index helper. */
object ArrayUtils {
    /** A product from the search and cross-sell calls as the product cards show it; the list index is kept as rowIdx. */
    @JvmStatic fun toProductUiModel(data: ProductDataModel): ProductUiModel = ProductUiModel(
        productId = data.productId, productName = data.productName, productUrlImage = data.productUrlImage,
        productPrice = data.productPrice, productStock = data.productStock, remainingQty = data.remainingQty,
        productFavorite = data.productFavorite, isTwentyOne = data.isTwentyOne,
        productInventoryDiscountId = data.productInventoryDiscountId, productDiscountPrice = data.productDiscountPrice,
        productDiscountPercentage = data.productDiscountPercentage, productDiscountStock = data.productDiscountStock,
        productDiscountDailyQuota = data.productDiscountDailyQuota, productVolume = data.productVolume,
        productWeight = data.productWeight, astroCoin = data.astroCoin, productQuantity = data.productQuantity,
        limitQuantity = data.limitQuantity, productGrammationLabel = data.productGrammationLabel, rowIdx = data.index,
        productDiscountTier = data.inventoryDiscountTierLabel, productLabels = data.productLabels,
        locationTypeIconUrl = data.locationTypeIconUrl, locationTypeLabelText = data.locationTypeLabelText,
        locationTypeLabelHexCode = data.locationTypeLabelHexCode, locationType = data.locationType,
        isProductVariant = data.isProductVariant, variantRelativeProductIds = data.variantRelativeProductIds,
        brandId = data.brandId, categoryIds = data.categoryIds,
        masterVariants = data.masterVariants.map { MasterVariantItemUiModel(it.masterVariantId, it.masterVariantName, it.masterVariantLevel) },
        masterVariantVariants = data.masterVariantVariants.map { v -> VariantUiModel(v.masterVariantId, v.items.map { VariantItemUiModel(it.variantId, it.variantName) }) },
        variantIds = data.variantIds, keywordSuggestion = data.keywordSuggestion, voucherLabels = data.voucherLabels,
    )

    /** A product card back as the cart and tracking calls take it; rowIdx goes back to index. */
    @JvmStatic fun toProductDataModel(ui: ProductUiModel): ProductDataModel = ProductDataModel(
        index = ui.rowIdx, productId = ui.productId, productName = ui.productName, productUrlImage = ui.productUrlImage,
        productPrice = ui.productPrice, productStock = ui.productStock, remainingQty = ui.remainingQty,
        limitQuantity = ui.limitQuantity, productFavorite = ui.productFavorite, isTwentyOne = ui.isTwentyOne,
        productInventoryDiscountId = ui.productInventoryDiscountId, productDiscountPrice = ui.productDiscountPrice,
        productDiscountPercentage = ui.productDiscountPercentage, productDiscountStock = ui.productDiscountStock,
        productDiscountDailyQuota = ui.productDiscountDailyQuota, productVolume = ui.productVolume,
        productWeight = ui.productWeight, astroCoin = ui.astroCoin, productQuantity = ui.productQuantity,
        productGrammationLabel = ui.productGrammationLabel, inventoryDiscountTierLabel = ui.productDiscountTier,
        productLabels = ui.productLabels, keywordSuggestion = ui.keywordSuggestion,
        locationTypeIconUrl = ui.locationTypeIconUrl, locationTypeLabelText = ui.locationTypeLabelText,
        locationTypeLabelHexCode = ui.locationTypeLabelHexCode, locationType = ui.locationType,
        voucherLabels = ui.voucherLabels, isProductVariant = ui.isProductVariant,
        variantRelativeProductIds = ui.variantRelativeProductIds, brandId = ui.brandId, categoryIds = ui.categoryIds,
        masterVariants = ui.masterVariants.map { MasterVariantItemModel(it.masterVariantId, it.masterVariantName, it.masterVariantLevel) },
        masterVariantVariants = ui.masterVariantVariants.map { v -> ProductVariantModel(v.masterVariantId, v.variants.map { VariantItemModel(it.variantId, it.variantName) }) },
        variantIds = ui.variantIds,
    )

    /** [value] folded into 0 until [size], also for negative values: (-1, 5) -> 4. */
    @JvmStatic fun wrapIndex(value: Int, size: Int): Int = Math.floorMod(value, size)
}
