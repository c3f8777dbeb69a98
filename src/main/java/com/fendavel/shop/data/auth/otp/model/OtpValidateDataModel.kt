/*
 * Holds the token from an OTP validate step, empty by default.
 */
package com.fendavel.shop.data.auth.otp.model

data class OtpValidateDataModel (
    val token: String = ""
)
