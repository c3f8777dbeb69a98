/*
 * Holds an OTP validate reply, in which only token is visible outside the class.
 */
package com.fendavel.shop.data.auth.otp.network.response

data class OtpValidateResponse(
    private var name: String,
    private var id: String,
    var token: String,
    private var checkFraud: Boolean = false
)
