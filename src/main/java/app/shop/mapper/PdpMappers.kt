/*
 * Turns the two product-detail network responses, regular and loyalty reward, into the same
 * PdpDataModel so that later code can read one shape. Both functions fill missing numbers with
 * zero, text with an empty string and flags with false, and they map images and discount fields
 * the same way. They differ in where stock comes from, in which loyalty and coin fields they fill,
 * and in how they treat vouchers and categories.
 */
package app.shop.mapper

import com.fendavel.shop.data.product.model.PdpDataModel
import com.fendavel.shop.data.product.network.model.response.PdpNetworkModel
import com.fendavel.shop.data.product.network.model.response.PdpProductLoyaltyModel
import util.ValueUtils

/**
 * The product-detail mappers of ModelMappers, network models to the data model.
 */
object PdpMappers {

    /**
     * Maps PdpNetworkModel (Network layer) to PdpDataModel (Data layer)
     * Handles null values with appropriate defaults
     */
    @JvmStatic
    fun toPdpDataModel(model: PdpNetworkModel): PdpDataModel {
        // On a regular product, isProductLoyalty comes from isTwentyOne. The loyalty fields
        // (isLoyaltySpecial, productDiscountQuota, campaignLabel and the three coin fields) are
        // set to null. remainingQuota, productDiscountTier, categories and vouchers pass through
        // as they are and may still be null. The tier label falls back to "" when there is no
        // tier.
        return PdpDataModel(
            productId = model.productId ?: 0,
            productName = model.productName ?: "",
            productImages = model.productImages?.map {
                // Each network image becomes a data-layer ProductImage with the same url and id. A
                // null image list becomes an empty list, so this field of the result is never
                // null.
                com.fendavel.shop.data.product.model.ProductImage(
                    imageUrl = it.imageUrl,
                    imageId = it.imageId
                )
            } ?: emptyList(),
            productDescription = model.productDescription ?: "",
            productWeight = model.productWeight ?: 0.0,
            productLength = model.productLength ?: 0.0,
            productWidth = model.productWidth ?: 0.0,
            productHeight = model.productHeight ?: 0.0,
            productPrice = model.productPrice ?: 0.0,
            productStock = model.productStock ?: 0.0,
            remainingQuota = model.remainingQuota,
            isProductLoyalty = model.isTwentyOne ?: false,

            // Favorite status
            isLoyaltySpecial = null,
            productFavorite = model.productFavorite ?: false,

            // Price and discount
            productInventoryDiscountId = model.productInventoryDiscountId ?: 0,
            productDiscountPrice = model.productDiscountPrice ?: 0.0,
            productDiscountPercentage = model.productDiscountPercentage ?: "",
            productDiscountDailyQuota = model.productDiscountDailyQuota ?: 0,
            productDiscountStock = model.productDiscountStock ?: 0,
            productDiscountTier = model.productDiscountTier,
            productDiscountTierLabel = model.productDiscountTier?.tierLabel ?: "",
            productDiscountQuota = null,



            campaignLabel = null,

            // Additional fields
            expiryDate = model.expiryDate ?: "",
            returnCustomMessage = model.returCustomMessage ?: "",
            categories = model.categories,

            vouchers = model.vouchers,
            coinLabel = null,
            coin = null,
            coinProgressLabel = null
        )
    }

    /**
     * Maps PdpProductLoyaltyModel (Network layer) to PdpDataModel (Data layer)
     * Handles null values with appropriate defaults
     */
    @JvmStatic
    fun toPdpDataModelFromLoyalty(model: PdpProductLoyaltyModel): PdpDataModel {
        // On a loyalty reward, productStock is read from coin rather than from a stock field: coin
        // goes through ValueUtils.toIntOrZero and is then widened to Double. productDiscountStock
        // is always 0 and vouchers is always null. categories falls back to an empty list, which
        // the regular mapper does not do. The loyalty and coin fields are passed through
        // unchanged.
        return PdpDataModel(
            productId = model.productId ?: 0,
            productName = model.productName ?: "",
            productImages = model.productImages?.map {
                // This is the same image mapping as the regular mapper, so images look alike
                // whichever response they came from.
                com.fendavel.shop.data.product.model.ProductImage(
                    imageUrl = it.imageUrl,
                    imageId = it.imageId
                )
            } ?: emptyList(),
            productDescription = model.productDescription ?: "",
            productWeight = model.productWeight ?: 0.0,
            productLength = model.productLength ?: 0.0,
            productWidth = model.productWidth ?: 0.0,
            productHeight = model.productHeight ?: 0.0,
            productPrice = model.productPrice ?: 0.0,
            productStock = ValueUtils.toIntOrZero(model.coin).toDouble(),
            remainingQuota = model.remainingQuota,
            productFavorite = model.productFavorite ?: false,

            // Price and discount
            productInventoryDiscountId = model.productInventoryDiscountId ?: 0,
            productDiscountPrice = model.productDiscountPrice ?: 0.0,
            productDiscountPercentage = model.productDiscountPercentage ?: "",
            productDiscountDailyQuota = model.productDiscountDailyQuota ?: 0,
            productDiscountStock = 0,
            productDiscountTier = model.productDiscountTier,
            productDiscountTierLabel = model.productDiscountTier?.tierLabel ?: "",
            productDiscountQuota = model.productDiscountQuota,




            // Additional fields
            expiryDate = model.expiryDate ?: "",
            returnCustomMessage = model.returCustomMessage ?: "",
            categories = model.categories ?: emptyList(),
            vouchers = null,



            // Loyalty
            isLoyaltySpecial = model.isLoyaltySpecial,
            isProductLoyalty = model.isProductLoyalty ?: false,
            coin = model.coin,
            coinProgressLabel = model.coinProgressLabel,
            coinLabel = model.coinLabel,

            campaignLabel = model.campaignLabel,

        )
    }
}
