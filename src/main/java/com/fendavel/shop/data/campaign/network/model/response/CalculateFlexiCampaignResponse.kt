/*
 * Maps a JSON campaign calculation payload into Kotlin objects through Gson: data wraps a list of
 * per-campaign results, and each result nests the products it covers. Nothing here computes
 * anything, because the numbers and their formatted strings arrive already worked out in the
 * response.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class CalculateFlexiCampaignResponse(
    @SerializedName("data")
    val `data`: FlexiCampaignContent? = FlexiCampaignContent()
) {
    data class FlexiCampaignContent(
        @SerializedName("calculate_results")
        val calculateResults: List<CalculateResult>? = listOf()
    ) {
        /**
         * Money and percentage values come in pairs, an Int and a matching Fmt String. Each is
         * read separately from the JSON, so nothing here keeps the two consistent.
         */
        data class CalculateResult(
            @SerializedName("campaign_id")
            val campaignId: Int? = 0,
            @SerializedName("campaign_name")
            val campaignName: String? = "",
            @SerializedName("campaign_label")
            val campaignLabel: String? = "",
            @SerializedName("discount_percentage")
            val discountPercentage: Int? = 0,
            @SerializedName("discount_percentage_fmt")
            val discountPercentageFmt: String? = "",
            @SerializedName("discounted_price_result")
            val discountedPriceResult: Int? = 0,
            @SerializedName("discounted_price_result_fmt")
            val discountedPriceResultFmt: String? = "",
            @SerializedName("eligible_section")
            val eligibleSection: Int? = 0,
            @SerializedName("is_discount_fulfilled")
            val isDiscountFulfilled: Boolean? = false,
            @SerializedName("calculate_product")
            val products: List<CalculateProduct>? = listOf(),
            @SerializedName("remaining_product_to_fullfiled")
            val remainingProductToFullfiled: Int? = 0,
            @SerializedName("total_price")
            val totalPrice: Int? = 0,
            @SerializedName("total_price_fmt")
            val totalPriceFmt: String? = ""
        ) {
            /**
             * Both flexiPrice and originalPrice are plain Ints with no formatted counterpart,
             * unlike the result-level prices.
             */
            data class CalculateProduct(
                @SerializedName("flexi_price")
                val flexiPrice: Int? = 0,
                @SerializedName("location_id")
                val locationId: Int? = 0,
                @SerializedName("original_price")
                val originalPrice: Int? = 0,
                @SerializedName("product_id")
                val productId: Int? = 0,
                @SerializedName("product_image_url")
                val productImageUrl: String? = ""
            )
        }
    }
}
