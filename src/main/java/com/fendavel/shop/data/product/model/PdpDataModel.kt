/*
 * Groups one product's detail data into a single value: identity, images, dimensions, price and
 * stock, discount, loyalty coin and voucher fields. As a data class, its equality, hashCode and
 * copy all work over every one of these properties together.
 */
package com.fendavel.shop.data.product.model

/**
 * Every parameter has a default, so PdpDataModel() builds an empty instance. Nullable fields
 * default to null, except vouchers, which is nullable but defaults to an empty list, so it is null
 * only when a caller passes null.
 */
data class PdpDataModel(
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
    val isTwentyOne: Boolean = false,
    val productInventoryDiscountId: Int? = null,
    val productDiscountPrice: Double = 0.0,
    val productDiscountPercentage: String = "",
    val productDiscountStock: Int = 0,
    val productDiscountDailyQuota: Int = 0,
    val expiryDate: String = "",
    val returnCustomMessage: String = "",
    val categories: List<Int> = emptyList(),
    val productGrammationLabel: String = "",
    val productDiscountTierLabel: String = "",
    val productDiscountTier: ProductDiscountTier? = null,
    val campaignLabel: String? = null,
    val isProductLoyalty: Boolean? = null,
    val coinLabel: String? = null,
    val coinProgressLabel: String? = null,
    val isLoyaltySpecial: Boolean? = null,
    val productDiscountQuota: String? = null,
    val coin: Int? = null,
    val vouchers: List<VoucherDataModel>? = emptyList()
)
