/*
 * Turns a category-page product card back into a data-layer product by copying its fields by name.
 */
package mapper

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.ProductDataModel

/** Product cards of the category page back as the products the cart and analytics calls take. */
object ResultUtils {
    @JvmStatic
    fun toProductDataModel(product: ProductUiModel): ProductDataModel = with(product) {
        // Only the listed fields are copied, and rowIdx becomes index. Every other
        // ProductDataModel field keeps its constructor default.
        ProductDataModel(
            index = rowIdx, productId = productId, productName = productName, productUrlImage = productUrlImage,
            productPrice = productPrice, productStock = productStock, remainingQty = remainingQty,
            limitQuantity = limitQuantity, productFavorite = productFavorite, isTwentyOne = isTwentyOne,
            productDiscountPrice = productDiscountPrice, productDiscountPercentage = productDiscountPercentage,
            productVolume = productVolume, productWeight = productWeight, productQuantity = productQuantity,
            productGrammationLabel = productGrammationLabel, brandId = brandId, categoryIds = categoryIds
        )
    }
}
