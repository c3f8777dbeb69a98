/*
 * Requests an OTP in the background by passing the use case's params value to the authenticate
 * call, returning the response inside a Result.
 */
package app.onboarding.otp

import app.errors.wrapHttpError
import app.data.OrderApiService
import com.fendavel.shop.data.auth.otp.network.response.OtpGenerateResponse
import app.onboarding.otp.RequestOtpUseCase
import usecase.BaseUseCase

class RequestOtpUseCaseImpl(private val repository: OrderApiService) :
    BaseUseCase<Result<OtpGenerateResponse>>(), RequestOtpUseCase {
    override suspend fun executeOnBackground(): Result<OtpGenerateResponse> {
        return try {
            return Result.success(
                repository.remoteDataSource.api.authenticate(params.value)
            )
        } catch (e: Exception) {
            // Any Exception becomes a failure after wrapHttpError, so callers check the Result
            // rather than catch.
            Result.failure(e.wrapHttpError())
        }
    }
}
