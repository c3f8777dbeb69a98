package app.otp

import app.data.OrderApiService
import app.errors.wrapHttpError
import usecase.BaseUseCase
import com.fendavel.shop.data.auth.otp.network.response.OtpGenerateResponse

class CustomerOtpWAUseCaseImpl(
    val otpRepository: OrderApiService
) : BaseUseCase<Result<OtpGenerateResponse>>(), OtpWhatsAppUseCase {
    /**
     * Sends params.value through the WhatsApp service. Exceptions are passed through
     * wrapHttpError and returned as a failed Result.
     */
    override suspend fun executeOnBackground(): Result<OtpGenerateResponse> {
        return try {
            Result.success(otpRepository.whatsAppApi.service.authenticateWA(params.value))
        } catch (e: Exception) {
            Result.failure(e.wrapHttpError())
        }
    }
}
