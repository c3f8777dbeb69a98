package com.fendavel.shop.data.cart.network.response

/**
 * Unlike its siblings, no field carries a SerializedName; all default to null.
 */
data class CustomerGiftResponse(
        val id: Int? = null,
        val customerAddressId: Int? = null,
        val orderId: Int? = null,
        val senderName: String? = null,
        val giftNotes: String? = null
)
