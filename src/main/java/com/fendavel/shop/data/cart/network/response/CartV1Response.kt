package com.fendavel.shop.data.cart.network.response

import app.annotation.FieldAlias
import com.fendavel.shop.core.network.response.BaseError

/**
 * Both data and error are nullable, and nothing here ensures exactly one is set, so callers must
 * cope with neither or both being present.
 */
data class CartV1Response(
    @FieldAlias("data")
    val data: Data?,
    @FieldAlias("error")
    val error: BaseError?
) {
    /**
     * carts may be null as well as empty; callers that map it need to cover both.
     */
    data class Data(
        @FieldAlias("carts")
        val carts: List<Cart>?
    ) {
        /**
         * Each item kind has an accepted list and a not_processed_* list, except
         * loyaltySpecialItems, which has no not-processed counterpart. Totals come as Int plus
         * separate *_fmt strings, and nothing in this class keeps a number and its formatted
         * string in step.
         */
        data class Cart(
            @FieldAlias("total_price")
            val totalPrice: Int?,
            @FieldAlias("cart_type")
            val cartType: String?,
            @FieldAlias("total_price_astro_coin_fmt")
            val totalPriceAstroCoinFmt: String?,
            @FieldAlias("total_earned_astro_coin")
            val totalEarnedAstroCoin: Int?,
            @FieldAlias("items")
            val items: List<Item>?,
            @FieldAlias("pwp_items")
            val pwpItems: List<PwpItem>?,
            @FieldAlias("loyalty_items")
            val loyaltyItems: List<LoyaltyItem>?,
            @FieldAlias("loyalty_special_items")
            val loyaltySpecialItems: List<LoyaltyItem>?,
            @FieldAlias("not_processed_items")
            val notProcessedItems: List<Item>?,
            @FieldAlias("not_processed_pwp_items")
            val notProcessedPwpItems: List<PwpItem>?,
            @FieldAlias("not_processed_loyalty_items")
            val notProcessedLoyaltyItems: List<LoyaltyItem>?,
            @FieldAlias("total_earned_astro_coin_fmt")
            val totalEarnedAstroCoinFmt: String?,
            @FieldAlias("total_price_astro_coin")
            val totalPriceAstroCoin: Int?,
            @FieldAlias("total_price_quickmart")
            val totalPriceQuickmart: Int?
        ) {
            /**
             * Every field is nullable, so an item may lack even id or productId; lookups keyed on
             * them must skip or default such entries.
             */
            data class Item(
                @FieldAlias("id")
                val id: Int?,
                @FieldAlias("product_id")
                val productId: Int?,
                @FieldAlias("quantity")
                val quantity: Int?,
                @FieldAlias("stock")
                val stock: Int?,
                @FieldAlias("name")
                val name: String?,
                @FieldAlias("image_url")
                val imageUrl: String?,
                @FieldAlias("price_components")
                val priceComponents: List<PriceComponent>?,
                @FieldAlias("total_price")
                val totalPrice: Int?,
                @FieldAlias("total_saving")
                val totalSaving: Int?,
                @FieldAlias("paid_astro_coin")
                val paidAstroCoin: Int?,
                @FieldAlias("earned_astro_coin")
                val earnedAstroCoin: Int?,
                @FieldAlias("total_earned_astro_coin")
                val totalEarnedAstroCoin: Int?,
                @FieldAlias("note")
                val note: String?,
                @FieldAlias("is_note_eligible")
                val isNoteEligible: Boolean?,
                @FieldAlias("limit_quantity")
                val limitQuantity: Int?,
                @FieldAlias("inventory_discount")
                val inventoryDiscount: InventoryDiscount?,
                @FieldAlias("inventory_discount_next_tier_fmt")
                val inventoryDiscountNextTierFmt: String?,
                @FieldAlias("total_volume")
                val totalVolume: Double?,
                @FieldAlias("product")
                val product: Product?,
                @FieldAlias("attributes")
                val attributes: CartAttributes?
            )

            /**
             * Unlike Item, totalVolume is an Int here, and there are no price components; only
             * coin and coinFmt carry an amount. This one type backs loyaltyItems,
             * loyaltySpecialItems and notProcessedLoyaltyItems, with isSpecial set per entry.
             */
            data class LoyaltyItem(
                @FieldAlias("product_id")
                val productId: Int?,
                @FieldAlias("location_id")
                val locationId: Int?,
                @FieldAlias("is_special")
                val isSpecial: Boolean?,
                @FieldAlias("quantity")
                val quantity: Int?,
                @FieldAlias("stock")
                val stock: Int?,
                @FieldAlias("name")
                val name: String?,
                @FieldAlias("image_url")
                val imageUrl: String?,
                @FieldAlias("quota")
                val quota: Int?,
                @FieldAlias("coin")
                val coin: Int?,
                @FieldAlias("coin_fmt")
                val coinFmt: String?,
                @FieldAlias("note")
                val note: String?,
                @FieldAlias("is_note_eligible")
                val isNoteEligible: Boolean?,
                @FieldAlias("limit_quantity")
                val limitQuantity: Int?,
                @FieldAlias("total_volume")
                val totalVolume: Int?,
                @FieldAlias("product")
                val product: Product?,
                @FieldAlias("id")
                val id: Int?
            )

            /**
             * Matches Item field for field, plus pwpCampaignId; the two are separate types, so
             * code that handles both must map each one.
             */
            data class PwpItem(
                @FieldAlias("id")
                val id: Int?,
                @FieldAlias("product_id")
                val productId: Int?,
                @FieldAlias("pwp_campaign_id")
                val pwpCampaignId: Int?,
                @FieldAlias("quantity")
                val quantity: Int?,
                @FieldAlias("stock")
                val stock: Int?,
                @FieldAlias("name")
                val name: String?,
                @FieldAlias("image_url")
                val imageUrl: String?,
                @FieldAlias("price_components")
                val priceComponents: List<PriceComponent>?,
                @FieldAlias("total_price")
                val totalPrice: Int?,
                @FieldAlias("total_saving")
                val totalSaving: Int?,
                @FieldAlias("paid_astro_coin")
                val paidAstroCoin: Int?,
                @FieldAlias("earned_astro_coin")
                val earnedAstroCoin: Int?,
                @FieldAlias("total_earned_astro_coin")
                val totalEarnedAstroCoin: Int?,
                @FieldAlias("note")
                val note: String?,
                @FieldAlias("is_note_eligible")
                val isNoteEligible: Boolean?,
                @FieldAlias("limit_quantity")
                val limitQuantity: Int?,
                @FieldAlias("inventory_discount")
                val inventoryDiscount: InventoryDiscount?,
                @FieldAlias("inventory_discount_next_tier_fmt")
                val inventoryDiscountNextTierFmt: String?,
                @FieldAlias("total_volume")
                val totalVolume: Double?,
                @FieldAlias("product")
                val product: Product?,
                @FieldAlias("attributes")
                val attributes: CartAttributes?
            )

            /**
             * This class and Modifier are the only ones here with defaults; variantProductIds is
             * declared non-null with an empty default.
             */
            data class CartAttributes(
                @FieldAlias("modifier")
                val modifier: Modifier? = null,
                @FieldAlias("variant_product_ids")
                val variantProductIds: List<Int> = emptyList()
            )

            /**
             * All four fields default to empty or false, so a Modifier built without arguments
             * reports no variant ids and no missing required modifier.
             */
            data class Modifier(
                @FieldAlias("fmt")
                val fmt: String = "",
                @FieldAlias("modifier_variant_ids")
                val modifierVariantIds: List<Int> = emptyList(),
                @FieldAlias("allow_variant_modifier")
                val allowVariantModifier: Boolean = false,
                @FieldAlias("missing_required_modifier")
                val missingRequiredModifier: Boolean = false
            )

            /**
             * price, discountPrice, discountPercentage and isDiscounted are independent fields;
             * nothing here derives one from another.
             */
            data class PriceComponent(
                @FieldAlias("price")
                val price: Int?,
                @FieldAlias("discount_percentage")
                val discountPercentage: Int?,
                @FieldAlias("quantity")
                val quantity: Int?,
                @FieldAlias("price_fmt")
                val priceFmt: String?,
                @FieldAlias("discount_price")
                val discountPrice: Int?,
                @FieldAlias("discount_price_fmt")
                val discountPriceFmt: String?,
                @FieldAlias("discount_percentage_fmt")
                val discountPercentageFmt: String?,
                @FieldAlias("component_type")
                val componentType: String?,
                @FieldAlias("component_title")
                val componentTitle: String?,
                @FieldAlias("is_discounted")
                val isDiscounted: Boolean?
            )

            /**
             * Prices are Int, and no relation between originalPrice, finalPrice and
             * discountPercentage is checked here.
             */
            data class InventoryDiscount(
                @FieldAlias("final_price")
                val finalPrice: Int?,
                @FieldAlias("discount_percentage")
                val discountPercentage: Int?,
                @FieldAlias("daily_quota")
                val dailyQuota: Int?,
                @FieldAlias("id")
                val id: Int?,
                @FieldAlias("discount_stock")
                val discountStock: Int?,
                @FieldAlias("original_price")
                val originalPrice: Int?
            )

            /**
             * virtualComponents is untyped: elements are Any? and may be null, so readers must
             * cast and null-check each entry.
             */
            data class Product(
                @FieldAlias("width")
                val width: Double?,
                @FieldAlias("height")
                val height: Double?,
                @FieldAlias("weight")
                val weight: Double?,
                @FieldAlias("type")
                val type: Int?,
                @FieldAlias("volume")
                val volume: Double?,
                @FieldAlias("length")
                val length: Double?,
                @FieldAlias("virtual_components")
                val virtualComponents: List<Any?>?,
                @FieldAlias("bom_category")
                val bomCategory: String?
            )
        }
    }
}
