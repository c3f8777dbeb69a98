/*
 * Models the JSON body of a campaign product-page request for Gson: the top-level "data" object
 * holds an "fs_data" array of flash-sale entries, and each entry carries prices, a time window,
 * ids and a nested quota block. Every property has a default, so Kotlin also generates a
 * no-argument constructor, and a key missing from the JSON keeps its default.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * The wrapper is the only nullable, mutable property here: a body without "data" leaves it null,
 * while the nested lists default to empty.
 */
data class GetCampaignPdpResponse(
    @SerializedName("data")
    var campaignPdpResponse: CampaignPdpResponse? = null,
) {

    data class CampaignPdpResponse(
        @SerializedName("fs_data")
        val flashSale: List<FlashSale> = listOf(),
    ) {

        /**
         * Prices and the discount percentage are whole Ints and the three times are Longs; every
         * numeric field reads 0 when its key is missing.
         */
        data class FlashSale(
            @SerializedName("campaign_ids")
            val campaignIds: List<Int> = listOf(),

            @SerializedName("discount_percentage")
            val discountPercentage: Int = 0,

            @SerializedName("end_time")
            val endTime: Long = 0L,

            @SerializedName("server_time")
            val serverTime: Long = 0L,

            @SerializedName("final_price")
            val finalPrice: Int = 0,

            @SerializedName("flash_sale_detail_id")
            val flashSaleDetailId: Int = 0,

            @SerializedName("flash_sale_id")
            val flashSaleId: Int = 0,

            @SerializedName("inventory_discount_id")
            val inventoryDiscountId: Int = 0,

            @SerializedName("is_reminded")
            val isReminded: Boolean = false,

            @SerializedName("original_price")
            val originalPrice: Int = 0,

            @SerializedName("quota")
            val quota: Quota = Quota(),

            @SerializedName("start_time")
            val startTime: Long = 0L,
        ) {
            data class Quota(
                @SerializedName("original_quota")
                val originalQuota: Int = 0,

                @SerializedName("quota_all_current")
                val quotaAllCurrent: Int = 0,

                @SerializedName("quota_daily")
                val quotaDaily: Int = 0,

                @SerializedName("quota_daily_current")
                val quotaDailyCurrent: Int = 0,

                @SerializedName("usages_all")
                val usagesAll: Int = 0,

                @SerializedName("usages_daily_per_user")
                val usagesDailyPerUser: Int = 0,
            )
        }
    }
}
