/*
 * Bundles phone number, OTP, PIN and confirmPin as required strings.
 */
package com.fendavel.shop.data.auth.pin.network.request

data class ForgetPinBeforeLoginRequest(
        val phoneNumber: String,
        val otp: String,
        val pin: String,
        val confirmPin: String
)
