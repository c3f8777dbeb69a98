/*
 * Declares the Gson-mapped shape of a cart response: an envelope with optional data and error,
 * where data holds a list of carts and each cart holds totals plus several item lists. Parsing
 * runs top-down from CartV1Response through Data and Cart into the item, price, discount,
 * attribute and product classes. Each field is bound to its JSON key by @SerializedName rather
 * than by its Kotlin name. Nearly every field is nullable, so a key the payload omits arrives as
 * null and callers must check each level; only CartAttributes and Modifier carry defaults.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName
import com.fendavel.shop.core.network.response.BaseError

/**
 * Both data and error are nullable, and nothing here requires exactly one of them to be set, so a
 * reader has to handle both, either or neither being present. BaseError is the shared error type
 * from the core network package.
 */
data class CartV1Response(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("error")
    val error: BaseError?
) {
    /**
     * An absent carts key parses to null, while an empty JSON array parses to an empty list, so
     * callers may need to treat the two cases differently.
     */
    data class Data(
        @SerializedName("carts")
        val carts: List<Cart>?
    ) {
        /**
         * Splits items into lists by kind and by processed state. Item and PwpItem each have a
         * not_processed counterpart with the same element type, and loyalty_special_items reuses
         * LoyaltyItem, which also has its own is_special flag. Each *_fmt string arrives beside an
         * integer total, and nothing here derives one from the other, so the two can disagree. The
         * integer totals are Int, so a fractional JSON number under those keys makes Gson fail the
         * whole parse.
         */
        data class Cart(
            @SerializedName("total_price")
            val totalPrice: Int?,
            @SerializedName("cart_type")
            val cartType: String?,
            @SerializedName("total_price_astro_coin_fmt")
            val totalPriceAstroCoinFmt: String?,
            @SerializedName("total_earned_astro_coin")
            val totalEarnedAstroCoin: Int?,
            @SerializedName("items")
            val items: List<Item>?,
            @SerializedName("pwp_items")
            val pwpItems: List<PwpItem>?,
            @SerializedName("loyalty_items")
            val loyaltyItems: List<LoyaltyItem>?,
            @SerializedName("loyalty_special_items")
            val loyaltySpecialItems: List<LoyaltyItem>?,
            @SerializedName("not_processed_items")
            val notProcessedItems: List<Item>?,
            @SerializedName("not_processed_pwp_items")
            val notProcessedPwpItems: List<PwpItem>?,
            @SerializedName("not_processed_loyalty_items")
            val notProcessedLoyaltyItems: List<LoyaltyItem>?,
            @SerializedName("total_earned_astro_coin_fmt")
            val totalEarnedAstroCoinFmt: String?,
            @SerializedName("total_price_astro_coin")
            val totalPriceAstroCoin: Int?,
            @SerializedName("total_price_quickmart")
            val totalPriceQuickmart: Int?
        ) {
            /**
             * Used for both the main and the not-processed item lists. It matches PwpItem field
             * for field except for pwp_campaign_id, so keep both classes in mind when changing
             * either. Price detail comes as a list of PriceComponent entries, with
             * inventory_discount and its next-tier string alongside.
             */
            data class Item(
                @SerializedName("id")
                val id: Int?,
                @SerializedName("product_id")
                val productId: Int?,
                @SerializedName("quantity")
                val quantity: Int?,
                @SerializedName("stock")
                val stock: Int?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("image_url")
                val imageUrl: String?,
                @SerializedName("price_components")
                val priceComponents: List<PriceComponent>?,
                @SerializedName("total_price")
                val totalPrice: Int?,
                @SerializedName("total_saving")
                val totalSaving: Int?,
                @SerializedName("paid_astro_coin")
                val paidAstroCoin: Int?,
                @SerializedName("earned_astro_coin")
                val earnedAstroCoin: Int?,
                @SerializedName("total_earned_astro_coin")
                val totalEarnedAstroCoin: Int?,
                @SerializedName("note")
                val note: String?,
                @SerializedName("is_note_eligible")
                val isNoteEligible: Boolean?,
                @SerializedName("limit_quantity")
                val limitQuantity: Int?,
                @SerializedName("inventory_discount")
                val inventoryDiscount: InventoryDiscount?,
                @SerializedName("inventory_discount_next_tier_fmt")
                val inventoryDiscountNextTierFmt: String?,
                @SerializedName("total_volume")
                val totalVolume: Double?,
                @SerializedName("product")
                val product: Product?,
                @SerializedName("attributes")
                val attributes: CartAttributes?
            )

            /**
             * Differs from Item in several ways. It carries location_id, quota, coin and coin_fmt
             * instead of price components and discounts. Its total_volume is Int here but Double
             * in Item and PwpItem, so a fractional volume in a loyalty list fails the parse.
             */
            data class LoyaltyItem(
                @SerializedName("product_id")
                val productId: Int?,
                @SerializedName("location_id")
                val locationId: Int?,
                @SerializedName("is_special")
                val isSpecial: Boolean?,
                @SerializedName("quantity")
                val quantity: Int?,
                @SerializedName("stock")
                val stock: Int?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("image_url")
                val imageUrl: String?,
                @SerializedName("quota")
                val quota: Int?,
                @SerializedName("coin")
                val coin: Int?,
                @SerializedName("coin_fmt")
                val coinFmt: String?,
                @SerializedName("note")
                val note: String?,
                @SerializedName("is_note_eligible")
                val isNoteEligible: Boolean?,
                @SerializedName("limit_quantity")
                val limitQuantity: Int?,
                @SerializedName("total_volume")
                val totalVolume: Int?,
                @SerializedName("product")
                val product: Product?,
                @SerializedName("id")
                val id: Int?
            )

            /**
             * pwp_campaign_id is the only key this class has that Item lacks; every other field
             * has the same name and type.
             */
            data class PwpItem(
                @SerializedName("id")
                val id: Int?,
                @SerializedName("product_id")
                val productId: Int?,
                @SerializedName("pwp_campaign_id")
                val pwpCampaignId: Int?,
                @SerializedName("quantity")
                val quantity: Int?,
                @SerializedName("stock")
                val stock: Int?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("image_url")
                val imageUrl: String?,
                @SerializedName("price_components")
                val priceComponents: List<PriceComponent>?,
                @SerializedName("total_price")
                val totalPrice: Int?,
                @SerializedName("total_saving")
                val totalSaving: Int?,
                @SerializedName("paid_astro_coin")
                val paidAstroCoin: Int?,
                @SerializedName("earned_astro_coin")
                val earnedAstroCoin: Int?,
                @SerializedName("total_earned_astro_coin")
                val totalEarnedAstroCoin: Int?,
                @SerializedName("note")
                val note: String?,
                @SerializedName("is_note_eligible")
                val isNoteEligible: Boolean?,
                @SerializedName("limit_quantity")
                val limitQuantity: Int?,
                @SerializedName("inventory_discount")
                val inventoryDiscount: InventoryDiscount?,
                @SerializedName("inventory_discount_next_tier_fmt")
                val inventoryDiscountNextTierFmt: String?,
                @SerializedName("total_volume")
                val totalVolume: Double?,
                @SerializedName("product")
                val product: Product?,
                @SerializedName("attributes")
                val attributes: CartAttributes?
            )

            /**
             * Every constructor parameter has a default, so Kotlin emits a no-argument
             * constructor, and Gson uses it. A key missing from the JSON therefore keeps its
             * default. For example, an attributes object without variant_product_ids yields an
             * empty list rather than null. The attributes field on Item and PwpItem is still
             * nullable, so an absent attributes object gives null.
             */
            data class CartAttributes(
                @SerializedName("modifier")
                val modifier: Modifier? = null,
                @SerializedName("variant_product_ids")
                val variantProductIds: List<Int> = emptyList()
            )

            /**
             * Uses the same default mechanism as CartAttributes. An empty modifier object parses
             * to fmt "", an empty list of variant ids and both flags false, so callers read these
             * fields without null checks.
             */
            data class Modifier(
                @SerializedName("fmt")
                val fmt: String = "",
                @SerializedName("modifier_variant_ids")
                val modifierVariantIds: List<Int> = emptyList(),
                @SerializedName("allow_variant_modifier")
                val allowVariantModifier: Boolean = false,
                @SerializedName("missing_required_modifier")
                val missingRequiredModifier: Boolean = false
            )

            /**
             * Describes one component of an item's price, kept in the order the list arrives.
             * component_type and component_title are plain strings rather than an enum, so an
             * unfamiliar type still parses. Price, discount price and discount percentage each
             * come both as an integer and as a preformatted string.
             */
            data class PriceComponent(
                @SerializedName("price")
                val price: Int?,
                @SerializedName("discount_percentage")
                val discountPercentage: Int?,
                @SerializedName("quantity")
                val quantity: Int?,
                @SerializedName("price_fmt")
                val priceFmt: String?,
                @SerializedName("discount_price")
                val discountPrice: Int?,
                @SerializedName("discount_price_fmt")
                val discountPriceFmt: String?,
                @SerializedName("discount_percentage_fmt")
                val discountPercentageFmt: String?,
                @SerializedName("component_type")
                val componentType: String?,
                @SerializedName("component_title")
                val componentTitle: String?,
                @SerializedName("is_discounted")
                val isDiscounted: Boolean?
            )

            /**
             * original_price, discount_percentage and final_price are carried as sent; this class
             * does no arithmetic. For example, an original price of 10000 at 20 percent is not
             * checked against a final price of 8000.
             */
            data class InventoryDiscount(
                @SerializedName("final_price")
                val finalPrice: Int?,
                @SerializedName("discount_percentage")
                val discountPercentage: Int?,
                @SerializedName("daily_quota")
                val dailyQuota: Int?,
                @SerializedName("id")
                val id: Int?,
                @SerializedName("discount_stock")
                val discountStock: Int?,
                @SerializedName("original_price")
                val originalPrice: Int?
            )

            /**
             * Dimensions, weight and volume are Double, while type is Int. virtual_components has
             * element type Any?, so Gson fills it with its generic forms: numbers as Double,
             * strings as String, objects as maps and arrays as lists. Callers must cast each
             * element before use.
             */
            data class Product(
                @SerializedName("width")
                val width: Double?,
                @SerializedName("height")
                val height: Double?,
                @SerializedName("weight")
                val weight: Double?,
                @SerializedName("type")
                val type: Int?,
                @SerializedName("volume")
                val volume: Double?,
                @SerializedName("length")
                val length: Double?,
                @SerializedName("virtual_components")
                val virtualComponents: List<Any?>?,
                @SerializedName("bom_category")
                val bomCategory: String?
            )
        }
    }
}
