/*
 * Describes one ordered product line with quantity, price breakdown, chosen modifiers and coin
 * data, and every field is optional with null as its default.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OrderItemData(
    val productId: Int? = null,
    val productName: String? = null,
    val quantity: Int? = null,
    val price: OrderPrice? = null,
    val discountedPrice: Int? = null,
    val modifiers: List<ModifierData>? = null,
    val itemType: String? = null,
    val productImageUrl: String? = null,
    val coin: Coin? = null
)
