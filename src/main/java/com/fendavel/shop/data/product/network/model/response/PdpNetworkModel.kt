/*
 * Carries one product's detail payload from mostly snake_case JSON keys, with a few camelCase keys
 * such as remainingQuota, productDiscountTier and vouchers that must match the server spelling
 * exactly. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and when Gson builds through it a key left out of the JSON keeps its default: null
 * for most fields and an empty list for categories and vouchers. Discount price, percentage, stock
 * and daily quota sit beside the regular price and stock as independent fields. The percentage is
 * a String, so any arithmetic needs parsing first.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName
import com.fendavel.shop.data.product.model.ProductDiscountTier
import com.fendavel.shop.data.product.model.VoucherDataModel

/**
 * productStock is a Double while discount stock and quotas are Int, so comparing them needs a
 * conversion.
 */
data class PdpNetworkModel(
    @SerializedName("product_id")
    val productId: Int? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("product_images")
    val productImages: List<ProductImage>? = null,
    @SerializedName("product_description")
    val productDescription: String? = null,
    @SerializedName("product_weight")
    val productWeight: Double? = null,
    @SerializedName("product_length")
    val productLength: Double? = null,
    @SerializedName("product_width")
    val productWidth: Double? = null,
    @SerializedName("product_height")
    val productHeight: Double? = null,
    @SerializedName("product_price")
    val productPrice: Double? = null,
    @SerializedName("product_stock")
    val productStock: Double? = null,
    @SerializedName("remainingQuota")
    val remainingQuota: Int? = null,
    @SerializedName("product_favorite")
    val productFavorite: Boolean? = null,
    @SerializedName("is_twenty_one")
    val isTwentyOne: Boolean? = null,
    @SerializedName("product_inventory_discount_id")
    val productInventoryDiscountId: Int? = null,
    @SerializedName("product_discount_price")
    val productDiscountPrice: Double? = null,
    @SerializedName("product_discount_percentage")
    val productDiscountPercentage: String? = null,
    @SerializedName("product_discount_stock")
    val productDiscountStock: Int? = null,
    @SerializedName("product_discount_daily_quota")
    val productDiscountDailyQuota: Int? = null,
    @SerializedName("expiry_date")
    val expiryDate: String? = null,
    @SerializedName("retur_custom_message")
    val returCustomMessage: String? = null,
    @SerializedName("categories")
    val categories: List<Int> = emptyList(),
    @SerializedName("productDiscountTier")
    val productDiscountTier: ProductDiscountTier? = null,
    @SerializedName("vouchers")
    val vouchers: List<VoucherDataModel>? = emptyList()
)
