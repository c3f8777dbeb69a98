package app.onboarding.otp

import com.fendavel.shop.data.auth.otp.network.response.OtpGenerateResponse
import usecase.RequestParams

/**
 * Requests a login OTP for the phone number put in [params].
 */
interface RequestOtpUseCase {
    var params: RequestParams

    suspend fun executeOnBackground(): Result<OtpGenerateResponse>
}
