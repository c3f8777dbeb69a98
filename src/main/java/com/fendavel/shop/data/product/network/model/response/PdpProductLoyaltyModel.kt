package com.fendavel.shop.data.product.network.model.response

import com.fendavel.shop.data.product.model.ProductDiscountTier
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a default, so a key the payload leaves out gives null; only
 * categories falls back to an empty list instead. Keys mix snake_case and camelCase
 * (productDiscountTier, remainingQuota, campaignLabel), so keep each SerializedName spelled as
 * written. The discount percentage and discount quota are Strings while the other quotas are Ints,
 * so parse them before doing arithmetic.
 */
data class PdpProductLoyaltyModel(
    @SerializedName("product_height")
    val productHeight: Double? = null,
    @SerializedName("is_twenty_one")
    val isTwentyOne: Boolean? = null,
    @SerializedName("product_weight")
    val productWeight: Double? = null,
    @SerializedName("productDiscountTier")
    val productDiscountTier: ProductDiscountTier? = null,
    @SerializedName("product_discount_daily_quota")
    val productDiscountDailyQuota: Int? = null,
    @SerializedName("product_images")
    val productImages: List<ProductImage>? = null,
    @SerializedName("product_discount_price")
    val productDiscountPrice: Double? = null,
    @SerializedName("product_id")
    val productId: Int? = null,
    @SerializedName("product_discount_percentage")
    val productDiscountPercentage: String? = null,
    @SerializedName("categories")
    val categories: List<Int>? = listOf(),
    @SerializedName("product_stock")
    val productStock: Double? = null,
    @SerializedName("product_description")
    val productDescription: String? = null,
    @SerializedName("remainingQuota")
    val remainingQuota: Int? = null,
    @SerializedName("product_favorite")
    val productFavorite: Boolean? = null,
    @SerializedName("product_width")
    val productWidth: Double? = null,
    @SerializedName("expiry_date")
    val expiryDate: String? = null,
    @SerializedName("retur_custom_message")
    val returCustomMessage: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("product_inventory_discount_id")
    val productInventoryDiscountId: Int? = null,
    @SerializedName("product_length")
    val productLength: Double? = null,
    @SerializedName("campaignLabel")
    val campaignLabel: String? = null,
    @SerializedName("is_product_loyalty")
    val isProductLoyalty: Boolean? = null,
    @SerializedName("coin_label")
    val coinLabel: String? = null,
    @SerializedName("coin_progress_label")
    val coinProgressLabel: String? = null,
    @SerializedName("product_price")
    val productPrice: Double? = null,
    @SerializedName("is_loyalty_special")
    val isLoyaltySpecial : Boolean? = null,
    @SerializedName("product_discount_quota")
    val productDiscountQuota: String? = null,
    @SerializedName("coin")
    val coin:Int? = null
)
