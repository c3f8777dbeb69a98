/*
 * Declares Retrofit suspend calls: three endpoints that generate an OTP from a map body and one
 * that validates it, each returning a parsed reply.
 */
package com.fendavel.shop.data.auth.otp.network.service

import com.fendavel.shop.data.auth.otp.network.response.OtpGenerateResponse
import com.fendavel.shop.data.auth.otp.network.response.OtpValidateResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OtpService {
    /**
     * The three generate calls share one signature and reply type, and each accepts a null body.
     */
    @POST("api/otp/generate_sms")
    suspend fun authenticateSMS(
        @Body body: HashMap<String, Any>?
    ): OtpGenerateResponse

    @POST("api/otp/generate_wa")
    suspend fun authenticateWA(
        @Body body: HashMap<String, Any>?
    ): OtpGenerateResponse

    @POST("api/otp/generate")
    suspend fun authenticate(
        @Body body: HashMap<String, Any>?
    ): OtpGenerateResponse

    /**
     * Unlike the generate calls, validation needs a non-null body and sends deviceResult in the
     * X-DEVICE-RESULT header.
     */
    @POST("api/otp/validate")
    suspend fun validateToken(
        @Header("X-DEVICE-RESULT") deviceResult: String,
        @Body body: HashMap<String, Any>) : OtpValidateResponse
}
