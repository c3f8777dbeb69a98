/*
 * Builds the product detail model from a product detail page model, copying identity, pricing,
 * stock, discount and dimension fields unchanged and rebuilding each product image.
 */
package product.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.product.model.PdpDataModel
import com.fendavel.shop.data.product.model.ProductDetailDataModel
import com.fendavel.shop.data.product.model.ProductImage

class ProductDetailMapper : Mapper<PdpDataModel, ProductDetailDataModel> {
    override fun map(input: PdpDataModel?): ProductDetailDataModel {
        // A null input is allowed and yields a model with every field null; no defaults are
        // applied here, unlike ProductMapper.
        return with(input) {
            ProductDetailDataModel(
                productId = this?.productId,
                productName = this?.productName,
                productPrice = this?.productPrice,
                productImage = this?.productImages?.map {
                    // Only imageUrl and imageId carry over into a new ProductImage; a null image
                    // list stays null rather than becoming empty.
                    ProductImage(imageUrl = it.imageUrl, imageId = it.imageId)
                },
                productFavorite = this?.productFavorite,
                productStock = this?.productStock,
                productDiscountPrice = this?.productDiscountPrice,
                productDiscountPercentage = this?.productDiscountPercentage,
                productDiscountStock = this?.productDiscountStock,
                productDiscountDailyQuota = this?.productDiscountDailyQuota,
                productWeight = this?.productWeight,
                productLength = this?.productLength,
                productWidth = this?.productWidth,
                productHeight = this?.productHeight
            )
        }
    }
}
