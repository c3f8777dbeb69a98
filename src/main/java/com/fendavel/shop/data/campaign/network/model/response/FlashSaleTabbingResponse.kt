/*
 * Gson model for the flash-sale tabbing JSON: a data object holding a nullable list of Content
 * entries, each with an optional Quota, plus an error object. Every property has a default, so
 * Gson keeps the default for any absent key.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Inside this class the name Error means the nested class below, not the top-level Error in the
 * same package.
 */
data class FlashSaleTabbingResponse(
    @SerializedName("data")
    val `data`: Data = Data(),
    @SerializedName("error")
    val error: Error = Error()
) {
    data class Data(
        @SerializedName("list")
        val list: List<Content>? = listOf()
    ) {
        /**
         * One list entry. An explicit JSON null leaves a property null rather than at its default.
         */
        data class Content(
            @SerializedName("background_url")
            val backgroundUrl: String? = "",
            @SerializedName("campaign_ids")
            val campaignIds: List<Int>? = listOf(),
            @SerializedName("discount_percentage")
            val discountPercentage: Int? = 0,
            @SerializedName("end_time")
            val endTime: Long? = 0L,
            @SerializedName("final_price")
            val finalPrice: Int? = 0,
            @SerializedName("flash_sale_detail_id")
            val flashSaleDetailId: Int? = 0,
            @SerializedName("flash_sale_id")
            val flashSaleId: Int? = 0,
            @SerializedName("inventory_discount_id")
            val inventoryDiscountId: Int? = 0,
            @SerializedName("is_reminded")
            val isReminded: Boolean? = false,
            @SerializedName("original_price")
            val originalPrice: Int? = 0,
            @SerializedName("quota")
            val quota: Quota? = Quota(),
            @SerializedName("start_time")
            val startTime: Long? = 0L,
            @SerializedName("server_time")
            val serverTime: Long? = 0L,
            @SerializedName("title")
            val title: String? = ""
        ) {
            /**
             * An absent quota key yields the all-zero Quota() default, while a JSON null yields
             * null.
             */
            data class Quota(
                @SerializedName("inventory_discount_id")
                val inventoryDiscountId: Int? = 0,
                @SerializedName("original_quota")
                val originalQuota: Int? = 0,
                @SerializedName("quota_all_current")
                val quotaAllCurrent: Int? = 0,
                @SerializedName("quota_daily")
                val quotaDaily: Int? = 0,
                @SerializedName("quota_daily_current")
                val quotaDailyCurrent: Int? = 0,
                @SerializedName("usages_all")
                val usagesAll: Int? = 0,
                @SerializedName("usages_daily_per_user")
                val usagesDailyPerUser: Int? = 0
            )
        }
    }

    /**
     * This class shadows the package-level Error by name and states each JSON key with
     * SerializedName.
     */
    data class Error(
        @SerializedName("code")
        val code: Int = 0,
        @SerializedName("message")
        val message: String = "",
        @SerializedName("status")
        val status: Boolean = false
    )
}
