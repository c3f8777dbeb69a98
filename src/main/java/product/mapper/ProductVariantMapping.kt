package product.mapper

import com.fendavel.shop.data.product.model.ProductVariantDataModel
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import extensions.toDoubleOrZero
import extensions.toIntOrZero

/**
 * As an extension it needs no mapper instance. Several fields are renamed on the way, such as
 * productUrlImage to productImageUrl, productInventoryDiscountId to productDiscountId and
 * categoryIds to categoryId.
 */
fun ProductResponse.toProductVariantDataModel(): ProductVariantDataModel {
    // Variant data is nested two levels deep: each group holds its own variants list, and a null
    // inner list becomes empty independently of the outer one. masterVariantAvailable is the
    // negation of masterVariantDeleted, with a missing flag treated as not deleted, so deleted
    // true gives false and null gives true.
    return ProductVariantDataModel(
        id = productId.toIntOrZero(),
        productName = productName ?: "",
        productImageUrl = productUrlImage ?: "",
        productPrice = productPrice ?: "",
        productStock = productStock.toIntOrZero(),
        productRemainingQty = remainingQty.toIntOrZero(),
        productFavorite = productFavorite ?: false,
        isTwentyOne = isTwentyOne ?: false,
        productDiscountId = productInventoryDiscountId.toIntOrZero(),
        productDiscountPrice = productDiscountPrice ?: "",
        productDiscountPercentage = productDiscountPercentage ?: "",
        productDiscountStock = productDiscountStock.toIntOrZero(),
        productDiscountDailyQuota = productDiscountDailyQuota.toIntOrZero(),
        productVolume = productVolume.toDoubleOrZero(),
        productWeight = productWeight.toDoubleOrZero(),
        productGrammationLabel = productGrammationLabel ?: "",
        astroCoin = astroCoin.toIntOrZero(),
        inventoryDiscountTierLabel = inventoryDiscountTierLabel ?: emptyList(),
        productLabel = productLabels ?: emptyList(),
        locationTypeIconUrl = locationTypeIconUrl ?: "",
        locationTypeLabelText = locationTypeLabelText ?: "",
        locationTypeLabelHexCode = locationTypeLabelHexCode ?: "",
        locationType = locationType ?: "",
        isProductVariant = isProductVariant ?: false,
        variantRelativeProductIds = variantRelativeProductIds ?: emptyList(),
        brandId = brandId.toIntOrZero(),
        categoryId = categoryIds ?: emptyList(),
        masterVariants = masterVariants?.map { masterVariant ->
            ProductVariantDataModel.MasterVariantItem(
                masterVariantId = masterVariant.masterVariantId.toIntOrZero(),
                masterVariantName = masterVariant.masterVariantName ?: "",
                masterVariantLevel = masterVariant.masterVariantLevel.toIntOrZero()
            )
        } ?: emptyList(),
        masterVariantVariants = masterVariantVariants?.map { masterVariantVariant ->
            ProductVariantDataModel.ProductVariant(
                masterVariantId = masterVariantVariant.masterVariantId.toIntOrZero(),
                variants = masterVariantVariant.variants?.map { variant ->
                    ProductVariantDataModel.VariantItem(
                        variantId = variant.variantId.toIntOrZero(),
                        masterVariantId = variant.masterVariantId.toIntOrZero(),
                        variantName = variant.variantName ?: "",
                        masterVariantName = variant.masterVariantName ?: "",
                        masterVariantDeleted = variant.masterVariantDeleted ?: false,
                        masterVariantActive = variant.masterVariantActive ?: false,
                        masterVariantAvailable = !(variant.masterVariantDeleted ?: false)
                    )
                } ?: emptyList()
            )

        } ?: emptyList(),
        variantIds = variantIds ?: emptyList()
    )
}
