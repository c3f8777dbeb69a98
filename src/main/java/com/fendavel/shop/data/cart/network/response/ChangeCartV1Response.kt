package com.fendavel.shop.data.cart.network.response

import com.fendavel.shop.core.network.response.BaseError
import com.google.gson.annotations.SerializedName as b_2

/**
 * Both parts default to null, so an instance may hold data, error, both or neither.
 */
data class ChangeCartV1Response(
        @b_2("data") var data: Data? = null,
        @b_2("error") var error: BaseError? = null
)
{
        /**
         * No field has a default, so every value must be given at construction, though any may be
         * null.
         */
        data class Data(
                @b_2("stock") var stock: Int?,
                @b_2("cart_type") var cartType: String?,
                @b_2("location_id") var locationId: Int?,
                @b_2("price_components") var priceComponents: List<ChangeCartV1Response.Data.PriceComponent>?,
                @b_2("inventory_discount_next_tier_fmt") var inventoryDiscountNextTierFmt: String?,
                @b_2("product_id") var productId: Int?,
                @b_2("is_note_eligible") var isNoteEligible: Boolean?,
                @b_2("limit_quantity") var limitQuantity: Int?,
                @b_2("bottom_sheet_next_page") var bottomSheetNextPage: String?,
                @b_2("image_url") var imageUrl: String?,
                @b_2("pwp_campaign_id") var pwpCampaignId: Int?,
                @b_2("quantity") var quantity: Int?,
                @b_2("price") var price: Int?,
                @b_2("note") var note: String?,
                @b_2("price_astro_coin") var priceAstroCoin: Int?,
                @b_2("is_show_bottom_sheet") var isShowBottomSheet: Boolean?,
                @b_2("name") var name: String?
        ) {
                /**
                 * Amounts come twice: an Int value plus a matching _fmt String, e.g. price and
                 * priceFmt.
                 */
                data class PriceComponent(
                        @b_2("discount_percentage_fmt") var discountPercentageFmt: String?,
                        @b_2("component_type") var componentType: String?,
                        @b_2("component_title") var componentTitle: String?,
                        @b_2("is_discounted") var isDiscounted: Boolean?,
                        @b_2("quantity") var quantity: Int?,
                        @b_2("price") var price: Int?,
                        @b_2("price_fmt") var priceFmt: String?,
                        @b_2("discount_price") var discountPrice: Int?,
                        @b_2("discount_price_fmt") var discountPriceFmt: String?,
                        @b_2("discount_percentage") var discountPercentage: Int?
                )
        }
}
