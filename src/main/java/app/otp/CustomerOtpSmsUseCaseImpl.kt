package app.otp

import app.data.OrderApiService
import app.errors.wrapHttpError
import usecase.BaseUseCase
import com.fendavel.shop.data.auth.otp.network.response.OtpGenerateResponse

class CustomerOtpSmsUseCaseImpl(
    val otpRepository: OrderApiService
) : BaseUseCase<Result<OtpGenerateResponse>>(), OtpSmsUseCase {
    /**
     * Sends params.value through the SMS service. Exceptions are passed through wrapHttpError
     * and returned as a failed Result.
     */
    override suspend fun executeOnBackground(): Result<OtpGenerateResponse> {
        return try {
            Result.success(otpRepository.smsApi.service.authenticateSMS(params.value))
        } catch (e: Exception) {
            Result.failure(e.wrapHttpError())
        }
    }
}
