/*
 * Holds the product detail page state as an immutable data class. toUiModel reads it to build a
 * ProductUiModel, so changes to the fields here must match that mapper.
 */
package app.product.pdp

import com.fendavel.shop.data.product.model.ProductDiscountTier
import com.fendavel.shop.data.product.model.ProductImage
import com.fendavel.shop.data.product.model.VoucherDataModel

/**
 * Every field has a default, so PdpUiModel() needs no arguments. Numbers default to 0 or 0.0 and
 * text to "". Most optional fields default to null, but vouchers defaults to an empty list. Stock
 * is a Double here but is cut to Int when mapped.
 */
data class PdpUiModel(
    val productId: Int = 0,
    val productName: String = "",
    val productImages: List<ProductImage> = emptyList(),
    val productDescription: String = "",
    val productWeight: Double = 0.0,
    val productLength: Double = 0.0,
    val productWidth: Double = 0.0,
    val productHeight: Double = 0.0,
    val productPrice: Double = 0.0,
    val productStock: Double = 0.0,
    val remainingQuota: Int? = null,
    val productFavorite: Boolean = false,
    val productDiscountPrice: Double = 0.0,
    val productDiscountPercentage: String = "",
    val productDiscountStock: Int = 0,
    val productDiscountDailyQuota: Int = 0,
    val productDiscountTierLabel: String = "",
    val productInventoryDiscountId: Int? = null,
    val isPwpEligible: Boolean? = null,
    val isPwp: Boolean? = null,
    val pwpCampaignId: Int? = null,
    val productDiscountTier: ProductDiscountTier? = null,
    val expiryDate: String? = null,
    val campaignLabel: String? = null,
    val isProductLoyalty: Boolean? = null,
    val coinLabel: String? = null,
    val isLoyaltySpecial: Boolean? = null,
    val productLocationId: Int? = null,
    val productDiscountQuota: String? = null,
    val coin: Int? = null,
    val vouchers: List<VoucherDataModel>? = emptyList(),
    val productInfo: String? = null,
)
