/*
 * Describes a shopping cart as a tree of immutable data classes: a top-level cart holds totals and
 * separate lists of regular, purchase-with-purchase and loyalty items, each split into processed
 * and not-processed lists. The items share nested types for price parts, inventory discounts,
 * modifiers and product sizes. Every field has a default, so any object can be built with no
 * arguments and comes out as zeros, empty strings and empty lists. Amounts are stored as Int, with
 * a matching String for each value that has a "Fmt" suffix, and nothing here keeps the two in
 * sync.
 */
package com.fendavel.shop.data.cart.model

data class CartV1ItemDataModel(
    val totalPrice: Int = 0,
    val cartType: String = "",
    val totalPriceAstroCoinFmt: String = "",
    val totalEarnedAstroCoin: Int = 0,
    val totalEarnedAstroCoinFmt: String = "",
    val cartItems: List<CartItem> = listOf(),
    val pwpItems: List<PwpItem> = listOf(),
    val loyaltyItems: List<LoyaltyItem> = listOf(),
    val loyaltySpecialItems: List<LoyaltyItem> = listOf(),
    val notProcessedCartItems: List<CartItem> = listOf(),
    val notProcessedPwpItems: List<PwpItem> = listOf(),
    val notProcessedLoyaltyItems: List<LoyaltyItem> = listOf(),
    val totalPriceAstroCoin: Int = 0,
    val totalPriceQuickmart: Int = 0,
) {
    /**
     * A default Modifier has no variant ids and both flags false, so it reads as "not required,
     * none missing".
     */
    data class Modifier(
        val fmt: String = "",
        val modifierVariantIds: List<Int> = listOf(),
        val allowVariantModifier: Boolean = false,
        val missingRequiredModifier: Boolean = false,
    )

    /**
     * The default value builds a fresh Modifier, so attributes.modifier is never null and callers
     * can read its fields directly.
     */
    data class CartAttributes(
        val modifier: Modifier = Modifier(),
        val variantProductIds: List<Int> = listOf(),
    )

    /**
     * The nested defaults (InventoryDiscount, Product, CartAttributes) let callers chain reads
     * such as item.product.weight without null checks. Of the item types, only this one has
     * isModifier.
     */
    data class CartItem(
        val id: Int = 0,
        val productId: Int = 0,
        val quantity: Int = 0,
        val stock: Int = 0,
        val name: String = "",
        val imageUrl: String = "",
        val priceComponents: List<PriceComponent> = listOf(),
        val totalPrice: Int = 0,
        val totalSaving: Int = 0,
        val paidAstroCoin: Int = 0,
        val earnedAstroCoin: Int = 0,
        val totalEarnedAstroCoin: Int = 0,
        val note: String = "",
        val isNoteEligible: Boolean = false,
        val limitQuantity: Int = 0,
        val inventoryDiscount: InventoryDiscount = InventoryDiscount(),
        val inventoryDiscountNextTierFmt: String = "",
        val totalVolume: Double = 0.0,
        val product: Product = Product(),
        val attributes: CartAttributes = CartAttributes(),
        val isModifier: Boolean = false,
    )

    /**
     * CartItem and PwpItem both use this type. The default instance is all zeros, so a missing
     * discount looks the same as a zero-valued one unless the caller checks the fields.
     */
    data class InventoryDiscount(
        val finalPrice: Int = 0,
        val discountPercentage: Int = 0,
        val dailyQuota: Int = 0,
        val id: Int = 0,
        val discountStock: Int = 0,
        val originalPrice: Int = 0,
    )

    /**
     * This item has no priceComponents and carries a cost in coin and coinFmt. Its totalVolume is
     * an Int, while the other item types use a Double.
     */
    data class LoyaltyItem(
        val productId: Int = 0,
        val locationId: Int = 0,
        val isSpecial: Boolean = false,
        val quantity: Int = 0,
        val stock: Int = 0,
        val name: String = "",
        val imageUrl: String = "",
        val quota: Int = 0,
        val coin: Int = 0,
        val coinFmt: String = "",
        val note: String = "",
        val isNoteEligible: Boolean = false,
        val limitQuantity: Int = 0,
        val totalVolume: Int = 0,
        val product: Product = Product(),
        val id: Int = 0,
    )

    /**
     * Has the same fields as CartItem, plus pwpCampaignId, and has no isModifier.
     */
    data class PwpItem(
        val id: Int = 0,
        val productId: Int = 0,
        val pwpCampaignId: Int = 0,
        val quantity: Int = 0,
        val stock: Int = 0,
        val name: String = "",
        val imageUrl: String = "",
        val priceComponents: List<PriceComponent> = listOf(),
        val totalPrice: Int = 0,
        val totalSaving: Int = 0,
        val paidAstroCoin: Int = 0,
        val earnedAstroCoin: Int = 0,
        val totalEarnedAstroCoin: Int = 0,
        val note: String = "",
        val isNoteEligible: Boolean = false,
        val limitQuantity: Int = 0,
        val inventoryDiscount: InventoryDiscount = InventoryDiscount(),
        val inventoryDiscountNextTierFmt: String = "",
        val totalVolume: Double = 0.0,
        val product: Product = Product(),
        val attributes: CartAttributes = CartAttributes(),
    )

    /**
     * Each numeric field has a matching formatted string. No code here derives one from the other.
     */
    data class PriceComponent(
        val price: Int = 0,
        val discountPercentage: Int = 0,
        val quantity: Int = 0,
        val priceFmt: String = "",
        val discountPrice: Int = 0,
        val discountPriceFmt: String = "",
        val discountPercentageFmt: String = "",
        val componentType: String = "",
        val componentTitle: String = "",
        val isDiscounted: Boolean = false,
    )

    /**
     * virtualComponents is typed as List<Any>, so callers must cast its elements themselves.
     */
    data class Product(
        val width: Double = 0.0,
        val height: Double = 0.0,
        val weight: Double = 0.0,
        val type: Int = 0,
        val volume: Double = 0.0,
        val length: Double = 0.0,
        val virtualComponents: List<Any> = listOf(),
        val bomCategory: String = "",
    )
}
