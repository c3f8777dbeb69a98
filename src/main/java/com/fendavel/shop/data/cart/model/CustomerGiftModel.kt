/*
 * Holds a gift's sender name and notes, tied to an order and an address; all default to zero or
 * empty.
 */
package com.fendavel.shop.data.cart.model

data class CustomerGiftModel(
    val id: Int = 0,
    val customerAddressId: Int = 0,
    val orderId: Int = 0,
    val senderName: String = "",
    val giftNotes: String = ""
)
