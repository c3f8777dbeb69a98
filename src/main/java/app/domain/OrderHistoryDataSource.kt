package app.domain

import com.fendavel.shop.data.auth.otp.network.response.OtpValidateResponse
import usecase.RequestParams

/**
 * Validates the OTP put in [params] against the backend (the OTP screen's validate use case).
 */
interface OrderHistoryDataSource {
    var params: RequestParams

    suspend fun executeOnBackground(): Result<OtpValidateResponse>

    suspend fun validateOtp() = executeOnBackground()
}
