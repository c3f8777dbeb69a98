package app.otp

import com.fendavel.shop.data.auth.otp.network.response.OtpGenerateResponse
import usecase.RequestParams

/**
 * Sends an OTP by WhatsApp to the phone number put in [params].
 */
interface OtpWhatsAppUseCase {
    var params: RequestParams

    suspend fun executeOnBackground(): Result<OtpGenerateResponse>

    suspend fun sendWhatsAppOtp() = executeOnBackground()
}
