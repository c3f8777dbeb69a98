/*
 * Holds one favorited product as Gson reads it from snake_case JSON keys, each bound by
 * @SerializedName; every field is nullable, so an absent key leaves its field null.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class FavoritesItemNetworkModel(
    @SerializedName("product_inventory_discount_id")
    val productInventoryDiscountId: Int?,
    @SerializedName("is_twenty_one")
    val isTwentyOne: Boolean?,
    @SerializedName("product_discount_price")
    val productDiscountPrice: String?,
    @SerializedName("product_id")
    val productId: Int?,
    @SerializedName("product_discount_percentage")
    val productDiscountPercentage: String?,
    @SerializedName("product_image_url")
    val productImageUrl: String?,
    @SerializedName("product_price")
    val productPrice: String?,
    @SerializedName("product_stock")
    val productStock: Int?,
    @SerializedName("product_discount_daily_quota")
    val productDiscountDailyQuota: Int?,
    @SerializedName("product_discount_stock")
    val productDiscountStock: Int?,
    @SerializedName("product_name")
    val productName: String?
)
