/*
 * Describes one flexi campaign as read from JSON: naming, schedule, quota counters, pricing,
 * products, banner background and availability. DataCampaignDetail holds it under the
 * get_flexi_campaign key and, by default, starts it as an empty instance.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to empty, zero or false. Callers should still null-check
 * them, because a JSON null can replace a default. Start and end each come as a separate date and
 * time Long pair, but their units are not set here. created_at and updated_at are strings, not
 * Longs. products and background_color_gradient default to empty lists.
 */
data class GetFlexiCampaign(
    @SerializedName("campaign_label")
    val campaignLabel: String? = "",
    @SerializedName("campaign_name")
    val campaignName: String? = "",
    @SerializedName("campaign_type")
    val campaignType: String? = "",
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("created_by")
    val createdBy: String? = "",
    @SerializedName("customer_campaign_quota")
    val customerCampaignQuota: Int? = 0,
    @SerializedName("current_customer_campaign_quota")
    val currentCustomerCampaignQuota: Int? = 0,
    @SerializedName("discount_percentage")
    val discountPercentage: Int? = 0,
    @SerializedName("end_date")
    val endDate: Long? = 0,
    @SerializedName("end_time")
    val endTime: Long? = 0L,
    @SerializedName("final_price")
    val finalPrice: Int? = 0,
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("is_new_user")
    val isNewUser: Boolean? = false,
    @SerializedName("location_id")
    val locationId: Int? = 0,
    @SerializedName("product_count")
    val productCount: Int? = 0,
    @SerializedName("products")
    val products: List<Product>? = listOf(),
    @SerializedName("quota_campaign")
    val quotaCampaign: Int? = 0,
    @SerializedName("start_date")
    val startDate: Long? = 0L,
    @SerializedName("start_time")
    val startTime: Long? = 0L,
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("treshold_qty")
    val tresholdQty: Int? = 0,
    @SerializedName("updated_at")
    val updatedAt: String? = "",
    @SerializedName("updated_by")
    val updatedBy: String? = "",

    @SerializedName("banner_background_url")
    val bannerBackgroundUrl: String? = "",
    @SerializedName("background_color_gradient")
    val backgroundColorGradient: List<String>? = listOf(),
    @SerializedName("is_available")
    val isAvailable: Boolean? = false
)
