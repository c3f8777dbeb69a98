/*
 * Holds one order line item from a network response as a data class, with two nested data classes
 * in which a Modifier carries a list of ModifierVariant entries.
 */
package com.fendavel.shop.data.orderdata.network.response

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields; prices are strings while the coin count is an integer.
 */
data class OrderLineItemsItemNetworkModel(
    val orderItemProductCoin: Int? = null,
    val orderItemProductDiscountDailyQuotaLabel: Any? = null,
    val orderItemProductDiscountPrice: String? = null,
    val orderItemProductQuantity: String? = null,
    val orderItemProductId: Int? = null,
    val orderItemProductName: String? = null,
    val orderItemIsSpecial: Boolean? = null,
    val orderItemProductPrice: String? = null,
    val orderItemProductImage: String? = null,
    val orderLineItemId: Int? = null,
    val orderItemProductNonDiscountQuantity: Int? = null,
    val orderItemProductInventoryDiscountId: Int? = null,
    val orderItemProductDiscountQuantity: Int? = null,
    val orderItemLabel: String? = null,
    val productModifier: String? = null,
    val specialType: String? = null,
    val ticketDetail: TicketDetail? = null,
    val modifiers: List<Modifier>? = null,
){
    /**
     * Groups ModifierVariant entries under one id and name.
     */
    data class Modifier(
        val id: Int? = null,
        val name: String? = null,
        val modifierVariants: List<ModifierVariant>? = null
    )

    /**
     * Carries priceChange as a nullable Double, unlike the string prices on the line item.
     */
    data class ModifierVariant(
        val id: Int? = null,
        val name: String? = null,
        val modifierType: String? = null,
        val changeType: String? = null,
        val priceChange: Double? = null

    )
}
