package app.product.pdp

import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import product.ui.model.ProductUiModel
import util.orZero

fun PdpUiModel.toUiModel(): ProductUiModel {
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
        productLabels = this.productDiscountTier?.tier?.map { i ->
            ProductCategoryDiscountTier(
                threshold = i.threshold,
                discountPercentage = i.discountPercentage,
                fmtDiscountPercentage = i.fmtDiscountPercentage,
                finalPrice = i.finalPrice,
                fmtFinalPrice = i.fmtFinalPrice,
                productDiscountTierLabel = this.productDiscountTier.tierLabel ?: "",
            )
        } ?: emptyList()
    )
}
