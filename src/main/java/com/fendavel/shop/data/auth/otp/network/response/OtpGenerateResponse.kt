/*
 * Maps the JSON "message" key of an OTP generate reply.
 */
package com.fendavel.shop.data.auth.otp.network.response

import com.google.gson.annotations.SerializedName

data class OtpGenerateResponse(
    @SerializedName("message")
    val message: String = ""
)
