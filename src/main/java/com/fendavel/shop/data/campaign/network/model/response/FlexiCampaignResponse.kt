/*
 * Describes the JSON body of a flexi campaign listing as nested data classes that Gson fills by
 * the snake_case names in each annotation. A data block and an error block sit side by side at the
 * top level. The data block holds the campaign list and pagination, and each campaign holds its
 * own product list. Every property is nullable and has a default. A key missing from the JSON
 * keeps its default, but a key sent as JSON null leaves the property null.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both blocks default to new empty instances, so a body that lacks one still gives a non-null
 * object unless the JSON sends an explicit null.
 */
data class FlexiCampaignResponse(
    @JsonFieldName("data")
    val `data`: Data? = Data(),
    @JsonFieldName("error")
    val error: Error? = Error()
) {
    /**
     * Puts the campaign list next to its paging metadata; a missing list reads as empty, not null.
     */
    data class Data(
        @JsonFieldName("get_flexi_campaigns")
        val getFlexiCampaigns: List<GetFlexiCampaign>? = emptyList(),
        @JsonFieldName("pagination")
        val pagination: Pagination? = Pagination()
    ) {
        /**
         * One campaign with its quotas, pricing, schedule and display styling. start_date and
         * end_date are read as Int and start_time and end_time as Long, stored without conversion.
         * Numeric fields default to 0, so a missing quota or price looks the same as a real zero.
         */
        data class GetFlexiCampaign(
            @JsonFieldName("campaign_title")
            val campaignTitle: String? = "",
            @JsonFieldName("campaign_label")
            val campaignLabel: String? = "",
            @JsonFieldName("campaign_name")
            val campaignName: String? = "",
            @JsonFieldName("campaign_type")
            val campaignType: String? = "",
            @JsonFieldName("created_at")
            val createdAt: String? = "",
            @JsonFieldName("created_by")
            val createdBy: String? = "",
            @JsonFieldName("customer_campaign_quota")
            val customerCampaignQuota: Int? = 0,
            @JsonFieldName("discount_percentage")
            val discountPercentage: Int? = 0,
            @JsonFieldName("end_date")
            val endDate: Int? = 0,
            @JsonFieldName("end_time")
            val endTime: Long? = 0,
            @JsonFieldName("final_price")
            val finalPrice: Int? = 0,
            @JsonFieldName("id")
            val id: Int? = 0,
            @JsonFieldName("is_new_user")
            val isNewUser: Boolean? = false,
            @JsonFieldName("location_id")
            val locationId: Int? = 0,
            @JsonFieldName("product_count")
            val productCount: Int? = 0,
            @JsonFieldName("products")
            val products: List<Product>? = emptyList(),
            @JsonFieldName("quota_campaign")
            val quotaCampaign: Int? = 0,
            @JsonFieldName("start_date")
            val startDate: Int? = 0,
            @JsonFieldName("start_time")
            val startTime: Long? = 0,
            @JsonFieldName("status")
            val status: String? = "",
            @JsonFieldName("title")
            val title: String? = "",
            @JsonFieldName("treshold_qty")
            val tresholdQty: Int? = 0,
            @JsonFieldName("updated_at")
            val updatedAt: String? = "",
            @JsonFieldName("updated_by")
            val updatedBy: String? = "",
            @JsonFieldName("banner_background_url")
            val bannerBackgroundUrl: String? = "",
            @JsonFieldName("background_color_gradient")
            val backgroundColorGradient: List<String>? = emptyList(),
            @JsonFieldName("campaign_card_label")
            val campaignCardLabel: String? = "",
            @JsonFieldName("current_customer_campaign_quota")
            val currentCustomerCampaignQuota: Int? = 0,
            @JsonFieldName("is_available")
            val isAvailable: Boolean? = false,
            @JsonFieldName("promo_type")
            val promoType: String? = ""
        ) {
            // A product inside one campaign; customerProductQuota and currentCustomerProductQuota
            // are both kept as sent, and no relation between them is checked here.
            data class Product(
                @JsonFieldName("customer_product_quota")
                val customerProductQuota: Int? = 0,
                @JsonFieldName("global_product_campaign_quota")
                val globalProductCampaignQuota: Int? = 0,
                @JsonFieldName("is_must_include")
                val isMustInclude: Boolean? = false,
                @JsonFieldName("location_id")
                val locationId: Int? = 0,
                @JsonFieldName("product_id")
                val productId: Int? = 0,
                @JsonFieldName("product_image_url")
                val productImageUrl: String? = "",
                @JsonFieldName("product_name")
                val productName: String? = "",
                @JsonFieldName("product_price")
                val productPrice: Int? = 0,
                @JsonFieldName("product_sku")
                val productSku: String? = "",
                @JsonFieldName("status")
                val status: String? = "",
                @JsonFieldName("product_stock")
                val productStock: Int? = 0,

                @JsonFieldName("inventory_discount_id")
                val inventoryDiscountId: Int? = 0,

                @JsonFieldName("current_customer_product_quota")
                val currentCustomerProductQuota: Int? = 0
            )
        }

        /**
         * Every count defaults to 0 and direction and sort default to empty strings, so a response
         * with no pagination reads as zero pages instead of null.
         */
        data class Pagination(
            @JsonFieldName("direction")
            val direction: String? = "",
            @JsonFieldName("number_of_elements")
            val numberOfElements: Int? = 0,
            @JsonFieldName("page_index")
            val pageIndex: Int? = 0,
            @JsonFieldName("page_size")
            val pageSize: Int? = 0,
            @JsonFieldName("sort")
            val sort: String? = "",
            @JsonFieldName("total_elements")
            val totalElements: Int? = 0,
            @JsonFieldName("total_pages")
            val totalPages: Int? = 0
        )
    }

    /**
     * When the key is missing, this block still exists with code 0, an empty message and status
     * false, so a non-null error alone does not mean the request failed.
     */
    data class Error(
        @JsonFieldName("code")
        val code: Int? = 0,
        @JsonFieldName("message")
        val message: String? = "",
        @JsonFieldName("status")
        val status: Boolean? = false
    )
}
