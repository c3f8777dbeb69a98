/*
 * Matches the before-login variant except that it has no phone number.
 */
package com.fendavel.shop.data.auth.pin.network.request

data class ForgetPinRequest(
    val otp: String,
    val pin: String,
    val confirmPin: String,
)
