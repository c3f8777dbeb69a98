/*
 * Sends a PIN with the isUpdatePin flag, neither of which has a default.
 */
package com.fendavel.shop.data.auth.pin.network.request

data class ValidatePinRequest(
    val pin: String,
    val isUpdatePin: Boolean
)
