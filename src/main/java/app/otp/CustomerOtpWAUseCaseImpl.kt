package app.otp

import app.data.OrderApiService
import app.errors.wrapHttpError
import app.usecase.BackgroundUseCase
import com.fendavel.shop.data.auth.otp.network.response.OtpGenerateResponse

class CustomerOtpWAUseCaseImpl(
    val otpRepository: OrderApiService
) : BackgroundUseCase<Result<OtpGenerateResponse>>() {
    /**
     * Sends request.payload through the WhatsApp service. Exceptions are passed through
     * wrapHttpError and returned as a failed Result.
     */
    override suspend fun executeOnBackground(): Result<OtpGenerateResponse> {
        return try {
            Result.success(otpRepository.whatsAppApi.service.authenticateWA(request.payload))
        } catch (e: Exception) {
            Result.failure(e.wrapHttpError())
        }
    }
}
