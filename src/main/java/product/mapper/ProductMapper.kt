/*
 * Converts a product response into the shared product data model and replaces each missing value
 * with a fixed default, so consumers need not null-check. Price and discount percentage default to
 * the text "0", while the name, URLs and location fields default to an empty string. Counts and
 * ids default to 0, flags to false and lists to empty. The master variant sections are converted
 * by the mapVariant and mapMasterVariant extensions.
 */
package product.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import variants.mapMasterVariant
import variants.mapVariant
import extensions.toIntOrZero

class ProductMapper : Mapper<ProductResponse, ProductDataModel> {
    override fun map(input: ProductResponse?): ProductDataModel {
        return toProductDataModel(input)
    }

    /**
     * Public as well as reachable through map. A null response gives a product with every field at
     * its default, for example productId 0 and productPrice "0".
     */
    fun toProductDataModel(response: ProductResponse?): ProductDataModel {
        return with(response) {
            // productWeight is turned into text with toString, so a weight of 1.5 becomes "1.5".
            // brandId is converted with toIntOrZero rather than the ?: 0 used for the other ids.
            ProductDataModel(
                productInventoryDiscountId = this?.productInventoryDiscountId ?: 0,
                isTwentyOne = this?.isTwentyOne ?: false,
                productDiscountPrice = this?.productDiscountPrice ?: "0",
                productFavorite = this?.productFavorite ?: false,
                productId = this?.productId ?: 0,
                productDiscountPercentage = this?.productDiscountPercentage ?: "0",
                productPrice = this?.productPrice ?: "0",
                productStock = this?.productStock ?: 0,
                remainingQty = this?.remainingQty ?: 0,
                productUrlImage = this?.productUrlImage ?: "",
                productDiscountStock = this?.productDiscountStock ?: 0,
                productDiscountDailyQuota = this?.productDiscountDailyQuota ?: 0,
                productName = this?.productName ?: "",
                productVolume = this?.productVolume ?: 0.0,
                productWeight = this?.productWeight?.toString() ?: "",
                productGrammationLabel = this?.productGrammationLabel ?: "",
                inventoryDiscountTierLabel = this?.inventoryDiscountTierLabel ?: emptyList(),
                productLabels = this?.productLabels ?: emptyList(),
                locationTypeIconUrl = this?.locationTypeIconUrl ?: "",
                locationTypeLabelText = this?.locationTypeLabelText ?: "",
                locationType = this?.locationType ?: "",
                voucherLabels = this?.voucherLabels ?: emptyList(),
                isProductVariant = this?.isProductVariant ?: false,
                variantRelativeProductIds = this?.variantRelativeProductIds ?: emptyList(),
                brandId = this?.brandId.toIntOrZero(),
                categoryIds = this?.categoryIds ?: emptyList(),
                masterVariants = this?.masterVariants?.map {
                    // Each master variant is converted by the mapMasterVariant extension; a null
                    // list becomes empty.
                    it.mapMasterVariant()
                } ?: emptyList(),
                masterVariantVariants = this?.masterVariantVariants?.map {
                    // Each variant group is converted by the mapVariant extension; a null list
                    // becomes empty.
                    it.mapVariant()
                } ?: emptyList(),
                variantIds = this?.variantIds ?: emptyList()
            )
        }
    }
}
