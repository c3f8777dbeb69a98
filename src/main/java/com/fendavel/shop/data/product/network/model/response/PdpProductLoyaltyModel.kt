package com.fendavel.shop.data.product.network.model.response

import com.fendavel.shop.data.product.model.ProductDiscountTier
import app.annotation.FieldAlias

/**
 * Every property is nullable with a default, so a key the payload leaves out gives null; only
 * categories falls back to an empty list instead. Keys mix snake_case and camelCase
 * (productDiscountTier, remainingQuota, campaignLabel), so keep each FieldAlias spelled as
 * written. The discount percentage and discount quota are Strings while the other quotas are Ints,
 * so parse them before doing arithmetic.
 */
data class PdpProductLoyaltyModel(
    @FieldAlias("product_height")
    val productHeight: Double? = null,
    @FieldAlias("is_twenty_one")
    val isTwentyOne: Boolean? = null,
    @FieldAlias("product_weight")
    val productWeight: Double? = null,
    @FieldAlias("productDiscountTier")
    val productDiscountTier: ProductDiscountTier? = null,
    @FieldAlias("product_discount_daily_quota")
    val productDiscountDailyQuota: Int? = null,
    @FieldAlias("product_images")
    val productImages: List<ProductImage>? = null,
    @FieldAlias("product_discount_price")
    val productDiscountPrice: Double? = null,
    @FieldAlias("product_id")
    val productId: Int? = null,
    @FieldAlias("product_discount_percentage")
    val productDiscountPercentage: String? = null,
    @FieldAlias("categories")
    val categories: List<Int>? = listOf(),
    @FieldAlias("product_stock")
    val productStock: Double? = null,
    @FieldAlias("product_description")
    val productDescription: String? = null,
    @FieldAlias("remainingQuota")
    val remainingQuota: Int? = null,
    @FieldAlias("product_favorite")
    val productFavorite: Boolean? = null,
    @FieldAlias("product_width")
    val productWidth: Double? = null,
    @FieldAlias("expiry_date")
    val expiryDate: String? = null,
    @FieldAlias("retur_custom_message")
    val returCustomMessage: String? = null,
    @FieldAlias("product_name")
    val productName: String? = null,
    @FieldAlias("product_inventory_discount_id")
    val productInventoryDiscountId: Int? = null,
    @FieldAlias("product_length")
    val productLength: Double? = null,
    @FieldAlias("campaignLabel")
    val campaignLabel: String? = null,
    @FieldAlias("is_product_loyalty")
    val isProductLoyalty: Boolean? = null,
    @FieldAlias("coin_label")
    val coinLabel: String? = null,
    @FieldAlias("is_loyalty_special")
    val isLoyaltySpecial : Boolean? = null,
    @FieldAlias("product_discount_quota")
    val productDiscountQuota: String? = null,
    @FieldAlias("coin")
    val coin:Int? = null
)
