/*
 * Holds gift sender and notes for an edit, without an address id.
 */
package com.fendavel.shop.data.cart.network.param

data class EditCustomerGiftParam(
        private var senderName: String,
        private var giftNotes: String
)
