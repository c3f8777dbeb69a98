/*
 * Holds gift details tied to a customer address id, in private read-only fields.
 */
package com.fendavel.shop.data.cart.network.param

data class CustomerGiftParam(
    private val customerAddressId: Int,
    private val senderName: String,
    private val giftNotes: String
)
