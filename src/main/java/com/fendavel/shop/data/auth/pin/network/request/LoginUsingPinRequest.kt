/*
 * Pairs a phone number with a PIN, with no defaults on either field.
 */
package com.fendavel.shop.data.auth.pin.network.request

data class LoginUsingPinRequest(
        val phoneNumber: String,
        val pin: String
)
