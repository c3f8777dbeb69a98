/*
 * Converts a product-detail model into the ProductUiModel shape so detail data can be passed to
 * code that takes that model. The extension copies most fields directly and reshapes a few: weight
 * becomes text, price becomes an integer string, stock becomes Int, and volume is computed from
 * the three dimensions. It delegates the tier list to toCategoryDiscountTiers, which stamps the
 * shared tier label onto every tier. The cart state starts fresh, with quantity 0 and the item
 * unchecked.
 */
package product.pdp

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductDiscountTier

fun PdpUiModel.toProductUiModel(): ProductUiModel {
    val productId = productId
    val productName = productName
    // With no images, the image becomes an empty string rather than null.
    val productImage = productImages.firstOrNull()?.imageUrl ?: ""
    val productWeight = productWeight.toString()
    // Volume is the product of the dimensions, so 10.0 × 5.0 × 2.0 gives 100.0. Any dimension left
    // at its 0.0 default makes the volume 0.0.
    val productVolume = productLength * productWidth * productHeight
    // toInt truncates, so 12999.9 becomes "12999". The discount price below keeps its decimal, as
    // in "15000.0".
    val productPrice = productPrice.toInt().toString()
    val productStock = productStock.toInt()
    val isFavorite = productFavorite

    val productDiscountPrice = productDiscountPrice.toString()
    val productDiscountPercentageUnformatted = productDiscountPercentage
    val productDiscountStock = productDiscountStock
    val productDiscountQuotaPerDay = productDiscountDailyQuota
    val productInventoryDiscountId = productInventoryDiscountId
    val isProductLoyalty = isProductLoyalty
    val isLoyaltySpecial = isLoyaltySpecial
    val productLocationId = productLocationId

    val productDiscountTier = productDiscountTier
    // Both arguments come from the same nullable tier object. A null tier therefore yields null,
    // which the constructor call replaces with an empty list.
    val productCategoryDiscountTiers =
        toCategoryDiscountTiers(productDiscountTier?.tierLabel, productDiscountTier?.tier)

    return ProductUiModel(
        productId = productId,
        productName = productName,
        productImage = productImage,
        productPrice = productPrice,
        productStock = productStock,
        productQty = 0,
        isFavorite = isFavorite,
        isChecked = false,
        productInventoryDiscountId = productInventoryDiscountId,
        productDiscountPrice = productDiscountPrice,
        productDiscountPercentageUnformatted = productDiscountPercentageUnformatted,
        productDiscountStock = productDiscountStock,
        productDiscountQuotaPerDay = productDiscountQuotaPerDay,
        productVolume = productVolume,
        productWeight = productWeight,
        isProductLoyalty = isProductLoyalty,
        productLocationId = productLocationId,
        isLoyaltySpecial = isLoyaltySpecial,
        productCategoryDiscountTiers = productCategoryDiscountTiers ?: emptyList()
    )
}

/**
 * Returns null only when tiers is null, and an empty list gives an empty ArrayList. A null label
 * becomes "" on every element.
 */
fun toCategoryDiscountTiers(
    tierLabel: String?,
    tiers: List<ProductDiscountTier.Tier>?,
): ArrayList<ProductCategoryDiscountTier>? {
    return tiers?.let { productDiscountTiers ->
        ArrayList(productDiscountTiers.map { tier->
            ProductCategoryDiscountTier(
                tierLabel = tierLabel.orEmpty(),
                discountPercentageUnformatted = tier.discountPercentage,
                discountPercentage = tier.fmtDiscountPercentage,
                discountPriceUnformatted = tier.finalPrice,
                discountPriceFormatted = tier.fmtFinalPrice,
                threshold = tier.threshold
            )
        })
    }
}
