package com.fendavel.shop.data.product.network.model.response

import app.annotation.FieldAlias
import com.fendavel.shop.data.product.model.ProductDiscountTier
import com.fendavel.shop.data.product.model.VoucherDataModel

/**
 * Aliases mix snake_case and camelCase (remainingQuota, productDiscountTier), so copy each key
 * exactly instead of deriving it from the property name.
 */
data class PdpNetworkModel(
    @FieldAlias("product_id")
    val productId: Int? = null,
    @FieldAlias("product_name")
    val productName: String? = null,
    @FieldAlias("product_images")
    val productImages: List<ProductImage>? = null,
    @FieldAlias("product_description")
    val productDescription: String? = null,
    @FieldAlias("product_weight")
    val productWeight: Double? = null,
    @FieldAlias("product_length")
    val productLength: Double? = null,
    @FieldAlias("product_width")
    val productWidth: Double? = null,
    @FieldAlias("product_height")
    val productHeight: Double? = null,
    @FieldAlias("product_price")
    val productPrice: Double? = null,
    @FieldAlias("product_stock")
    val productStock: Double? = null,
    @FieldAlias("remainingQuota")
    val remainingQuota: Int? = null,
    @FieldAlias("product_favorite")
    val productFavorite: Boolean? = null,
    @FieldAlias("is_twenty_one")
    val isTwentyOne: Boolean? = null,
    @FieldAlias("product_inventory_discount_id")
    val productInventoryDiscountId: Int? = null,
    @FieldAlias("product_discount_price")
    val productDiscountPrice: Double? = null,
    @FieldAlias("product_discount_percentage")
    val productDiscountPercentage: String? = null,
    @FieldAlias("product_discount_stock")
    val productDiscountStock: Int? = null,
    @FieldAlias("product_discount_daily_quota")
    val productDiscountDailyQuota: Int? = null,
    @FieldAlias("expiry_date")
    val expiryDate: String? = null,
    @FieldAlias("retur_custom_message")
    val returCustomMessage: String? = null,
    @FieldAlias("categories")
    val categories: List<Int> = emptyList(),
    @FieldAlias("productDiscountTier")
    val productDiscountTier: ProductDiscountTier? = null,
    @FieldAlias("vouchers")
    val vouchers: List<VoucherDataModel>? = emptyList()
)
