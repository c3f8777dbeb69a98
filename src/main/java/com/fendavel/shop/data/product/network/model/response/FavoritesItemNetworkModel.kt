package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Prices and discount percentage are strings while stock and quota counts are integers. Every
 * field is nullable, so readers must parse and default them.
 */
data class FavoritesItemNetworkModel(
    @b_2("product_inventory_discount_id")
    val productInventoryDiscountId: Int?,
    @b_2("is_twenty_one")
    val isTwentyOne: Boolean?,
    @b_2("product_discount_price")
    val productDiscountPrice: String?,
    @b_2("product_id")
    val productId: Int?,
    @b_2("product_discount_percentage")
    val productDiscountPercentage: String?,
    @b_2("product_image_url")
    val productImageUrl: String?,
    @b_2("product_price")
    val productPrice: String?,
    @b_2("product_stock")
    val productStock: Int?,
    @b_2("product_discount_daily_quota")
    val productDiscountDailyQuota: Int?,
    @b_2("product_discount_stock")
    val productDiscountStock: Int?,
    @b_2("product_name")
    val productName: String?
)
