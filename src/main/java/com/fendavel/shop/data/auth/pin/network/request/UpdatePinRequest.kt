/*
 * Carries a PIN and its confirmation, both as required strings.
 */
package com.fendavel.shop.data.auth.pin.network.request

data class UpdatePinRequest(
        val pin: String,
        val confirmPin: String
)
