/*
 * Holds the message from an OTP generate step, empty by default.
 */
package com.fendavel.shop.data.auth.otp.model

data class OtpGenerateDataModel (
    val message: String = ""
)
