/*
 * Describes a versioned cart-change reply as an envelope: data carries the changed line item and
 * error carries a BaseError, both nullable and null by default. Gson fills the nested Data and
 * PriceComponent classes from the snake_case keys given by SerializedName. Every property is a
 * var, so a consumer can change it after parsing.
 */
package com.fendavel.shop.data.cart.network.response

import com.fendavel.shop.core.network.response.BaseError
import com.google.gson.annotations.SerializedName

/**
 * Nothing in the class links data and error, so either, both or neither may be present after
 * parsing.
 */
data class ChangeCartV1Response(
        @SerializedName("data") var data: Data? = null,
        @SerializedName("error") var error: BaseError? = null
)
{
        /**
         * Unlike the envelope, Data's parameters have no defaults, so building one in code needs
         * every argument; prices and quantities are Int, next to preformatted String fields such
         * as inventoryDiscountNextTierFmt.
         */
        data class Data(
                @SerializedName("stock") var stock: Int?,
                @SerializedName("cart_type") var cartType: String?,
                @SerializedName("location_id") var locationId: Int?,
                @SerializedName("price_components") var priceComponents: List<ChangeCartV1Response.Data.PriceComponent>?,
                @SerializedName("inventory_discount_next_tier_fmt") var inventoryDiscountNextTierFmt: String?,
                @SerializedName("product_id") var productId: Int?,
                @SerializedName("is_note_eligible") var isNoteEligible: Boolean?,
                @SerializedName("limit_quantity") var limitQuantity: Int?,
                @SerializedName("bottom_sheet_next_page") var bottomSheetNextPage: String?,
                @SerializedName("image_url") var imageUrl: String?,
                @SerializedName("pwp_campaign_id") var pwpCampaignId: Int?,
                @SerializedName("quantity") var quantity: Int?,
                @SerializedName("price") var price: Int?,
                @SerializedName("note") var note: String?,
                @SerializedName("price_astro_coin") var priceAstroCoin: Int?,
                @SerializedName("is_show_bottom_sheet") var isShowBottomSheet: Boolean?,
                @SerializedName("name") var name: String?
        ) {
                /**
                 * One entry of Data.priceComponents; each raw Int amount or percentage has a
                 * matching _fmt String field, and no parameter has a default.
                 */
                data class PriceComponent(
                        @SerializedName("discount_percentage_fmt") var discountPercentageFmt: String?,
                        @SerializedName("component_type") var componentType: String?,
                        @SerializedName("component_title") var componentTitle: String?,
                        @SerializedName("is_discounted") var isDiscounted: Boolean?,
                        @SerializedName("quantity") var quantity: Int?,
                        @SerializedName("price") var price: Int?,
                        @SerializedName("price_fmt") var priceFmt: String?,
                        @SerializedName("discount_price") var discountPrice: Int?,
                        @SerializedName("discount_price_fmt") var discountPriceFmt: String?,
                        @SerializedName("discount_percentage") var discountPercentage: Int?
                )
        }
}
