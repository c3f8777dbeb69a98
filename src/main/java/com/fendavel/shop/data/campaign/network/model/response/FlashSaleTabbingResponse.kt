package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Inside this class, Error means the nested FlashSaleTabbingResponse.Error, not the same-named
 * top-level class in this package.
 */
data class FlashSaleTabbingResponse(
    @b_2("data")
    val `data`: Data = Data(),
    @b_2("error")
    val error: Error = Error()
) {
    /**
     * Although defaulted to an empty list, list is nullable, so callers must handle null
     * separately from empty.
     */
    data class Data(
        @b_2("list")
        val list: List<Content>? = listOf()
    ) {
        /**
         * Every property is nullable despite its default, so each read needs a null check or
         * fallback.
         */
        data class Content(
            @b_2("background_url")
            val backgroundUrl: String? = "",
            @b_2("campaign_ids")
            val campaignIds: List<Int>? = listOf(),
            @b_2("discount_percentage")
            val discountPercentage: Int? = 0,
            @b_2("end_time")
            val endTime: Long? = 0L,
            @b_2("final_price")
            val finalPrice: Int? = 0,
            @b_2("flash_sale_detail_id")
            val flashSaleDetailId: Int? = 0,
            @b_2("flash_sale_id")
            val flashSaleId: Int? = 0,
            @b_2("inventory_discount_id")
            val inventoryDiscountId: Int? = 0,
            @b_2("is_reminded")
            val isReminded: Boolean? = false,
            @b_2("original_price")
            val originalPrice: Int? = 0,
            @b_2("quota")
            val quota: Quota? = Quota(),
            @b_2("start_time")
            val startTime: Long? = 0L,
            @b_2("server_time")
            val serverTime: Long? = 0L,
            @b_2("title")
            val title: String? = ""
        ) {
            /**
             * Every count here is a nullable Int defaulting to 0.
             */
            data class Quota(
                @b_2("inventory_discount_id")
                val inventoryDiscountId: Int? = 0,
                @b_2("original_quota")
                val originalQuota: Int? = 0,
                @b_2("quota_all_current")
                val quotaAllCurrent: Int? = 0,
                @b_2("quota_daily")
                val quotaDaily: Int? = 0,
                @b_2("quota_daily_current")
                val quotaDailyCurrent: Int? = 0,
                @b_2("usages_all")
                val usagesAll: Int? = 0,
                @b_2("usages_daily_per_user")
                val usagesDailyPerUser: Int? = 0
            )
        }
    }

    /**
     * Nested here, this class shadows the top-level Error for references inside
     * FlashSaleTabbingResponse.
     */
    data class Error(
        @b_2("code")
        val code: Int = 0,
        @b_2("message")
        val message: String = "",
        @b_2("status")
        val status: Boolean = false
    )
}
