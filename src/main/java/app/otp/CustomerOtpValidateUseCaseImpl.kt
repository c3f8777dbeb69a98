package app.otp

import app.data.OrderApiService
import app.domain.OrderHistoryDataSource
import app.errors.wrapHttpError
import usecase.BaseUseCase
import com.fendavel.shop.data.auth.otp.network.response.OtpValidateResponse

class CustomerOtpValidateUseCaseImpl(
    val otpRepository: OrderApiService
) : BaseUseCase<Result<OtpValidateResponse>>(), OrderHistoryDataSource {
    /**
     * Validates params.value against the stored token. The token is read before the network
     * call, and any exception is returned as a failed Result after wrapHttpError.
     */
    override suspend fun executeOnBackground(): Result<OtpValidateResponse> {
        return try {
            Result.success(
                otpRepository.tokenSource.otpService.validateToken(
                    // An empty token is sent when none can be read
                    otpRepository.tokenSource.tokens.getToken().getOrDefault(""),
                    params.value
                )
            )
        } catch (e: Exception) {
            Result.failure(e.wrapHttpError())
        }
    }
}
