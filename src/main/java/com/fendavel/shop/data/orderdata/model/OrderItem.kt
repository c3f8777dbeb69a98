/*
 * Holds one ordered product with its quantity, price breakdown, modifiers, type, image and coin
 * values. Every field defaults to zero or empty.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderItem(
    val productId: Int = 0,
    val productName: String = "",
    val quantity: Int = 0,
    val price: OrderPrice = OrderPrice(normal = 0, discount = 0, final = 0),
    val discountedPrice: Int = 0,
    val modifiers: List<ModifierDataModel> = emptyList(),
    val itemType: String = "",
    val productImageUrl: String = "",
    val coin: Coin = Coin(0, 0)
)
