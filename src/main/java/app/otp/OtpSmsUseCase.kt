package app.otp

import com.fendavel.shop.data.auth.otp.network.response.OtpGenerateResponse
import usecase.RequestParams

/**
 * Sends an OTP by SMS to the phone number put in [params].
 */
interface OtpSmsUseCase {
    var params: RequestParams

    suspend fun executeOnBackground(): Result<OtpGenerateResponse>

    suspend fun sendOtpSms() = executeOnBackground()
}
