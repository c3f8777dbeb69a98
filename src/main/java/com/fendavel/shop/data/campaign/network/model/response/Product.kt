/*
 * Maps one campaign product entry from JSON, with quota, stock, price, location and identity
 * fields, each nullable and defaulting to zero, false or empty when its key is absent.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Price and quotas are Int, so the JSON must hold whole numbers, and Gson fails on a fractional
 * value rather than rounding it.
 */
data class Product(
    @SerializedName("customer_product_quota")
    val customerProductQuota: Int? = 0,
    @SerializedName("global_product_campaign_quota")
    val globalProductCampaignQuota: Int? = 0,
    @SerializedName("is_must_include")
    val isMustInclude: Boolean? = false,
    @SerializedName("location_id")
    val locationId: Int? = 0,
    @SerializedName("product_id")
    val productId: Int? = 0,
    @SerializedName("product_image_url")
    val productImageUrl: String? = "",
    @SerializedName("product_name")
    val productName: String? = "",
    @SerializedName("product_price")
    val productPrice: Int? = 0,
    @SerializedName("product_sku")
    val productSku: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("product_stock")
    val productStock: Int? = 0,
    @SerializedName("inventory_discount_id")
    val inventoryDiscountId: Int? = 0
)
