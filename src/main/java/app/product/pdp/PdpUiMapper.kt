/*
 * Maps the product detail model onto the ProductUiModel used elsewhere, converting numeric fields
 * to the types that model expects. It also flattens the optional discount tier list into
 * ProductCategoryDiscountTier entries.
 */
package app.product.pdp

import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import product.ui.model.ProductUiModel
import util.orZero

/**
 * Price and stock are cut to Int, not rounded: a price of 12999.9 becomes "12999". Discount price
 * and weight keep their Double text, so 5000.0 becomes "5000.0". With no images, the image URL is
 * "".
 */
fun PdpUiModel.toUiModel(): ProductUiModel {
    // Volume is length × width × height, so 10 × 5 × 2 gives 100.0, and any dimension left at its
    // default of 0.0 gives 0.0. Every tier gets the same tierLabel, or "" when it is null. A null
    // tier object or a null tier list gives an empty list.
    return ProductUiModel(
        productId = this.productId,
        productName = this.productName,
        productUrlImage = this.productImages.firstOrNull()?.imageUrl ?: "",
        productPrice = this.productPrice.toInt().toString(),
        productStock = this.productStock.toInt(),
        productFavorite = this.productFavorite,
        productInventoryDiscountId = this.productInventoryDiscountId.orZero(),
        productDiscountPrice = this.productDiscountPrice.toString(),
        productDiscountPercentage = this.productDiscountPercentage,
        productDiscountStock = this.productDiscountStock,
        productDiscountDailyQuota = this.productDiscountDailyQuota,
        productVolume = this.productLength * this.productWidth * this.productHeight,
        productWeight = this.productWeight.toString(),
        productDiscountTier = this.productDiscountTier?.tier?.map { i ->
            ProductCategoryDiscountTier(
                qty = i.threshold,
                discountPercentage = i.discountPercentage.toDouble(),
                discountPercentageFmt = i.fmtDiscountPercentage,
                finalPrice = i.finalPrice.toDouble(),
                finalPriceFmt = i.fmtFinalPrice,
                label = this.productDiscountTier.tierLabel ?: "",
            )
        } ?: emptyList()
    )
}
