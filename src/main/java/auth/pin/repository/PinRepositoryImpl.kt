/*
 * Implements PinRepository by passing each of the six operations to the injected PinService with
 * its argument unchanged, one call per method. No state is kept between calls, so the methods can
 * be called in any order.
 */
package auth.pin.repository

import com.fendavel.shop.data.auth.pin.network.request.ForgetPinBeforeLoginRequest
import com.fendavel.shop.data.auth.pin.network.request.ForgetPinRequest
import com.fendavel.shop.data.auth.pin.network.request.LoginUsingPinRequest
import com.fendavel.shop.data.auth.pin.network.request.UpdatePinRequest
import com.fendavel.shop.data.auth.pin.network.request.ValidatePinRequest
import com.fendavel.shop.data.auth.pin.network.response.ForgetPinResponse
import com.fendavel.shop.data.auth.pin.network.response.LoginPhoneNumberResponse
import com.fendavel.shop.data.auth.pin.network.response.LoginUsingPinResponse
import com.fendavel.shop.data.auth.pin.network.response.UpdatePinResponse
import com.fendavel.shop.data.auth.pin.network.response.ValidatePinResponse
import com.fendavel.shop.data.auth.pin.network.service.PinService
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps each PinService call in a Result. Whatever the service returns becomes a success, and
 * anything it throws becomes a failure holding that same throwable, except coroutine
 * cancellation, which is rethrown.
 */
class PinRepositoryImpl(
    private val pinService: PinService
) : PinRepository {

    override suspend fun forgetPinBeforeLogin(
        request: ForgetPinBeforeLoginRequest
    ): Result<ForgetPinResponse> =
        try {
            // The response is passed through without checking any of its fields, so a response
            // that reports a server-side problem still becomes a success.
            val response = pinService.forgetPinBeforeLogin(request)
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override suspend fun forgetPin(
        request: ForgetPinRequest
    ): Result<ForgetPinResponse> =
        try {
            val response = pinService.forgetPin(request)
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override suspend fun loginUsingPin(
        request: LoginUsingPinRequest
    ): Result<LoginUsingPinResponse> =
        try {
            val response = pinService.loginUsingPin(request)
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override suspend fun loginByPhoneNumber(
        phoneNumber: String
    ): Result<LoginPhoneNumberResponse> =
        try {
            // The phone number is passed on without trimming or any format check, so even an empty
            // string reaches the service.
            val response = pinService.loginByPhoneNumber(phoneNumber)
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override suspend fun updatePin(
        request: UpdatePinRequest
    ): Result<UpdatePinResponse> =
        try {
            val response = pinService.updatePin(request)
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override suspend fun validatePin(
        request: ValidatePinRequest
    ): Result<ValidatePinResponse> =
        try {
            // Each method repeats this pattern and none of them share a helper, so any change to
            // the error handling has to be made in all six.
            val response = pinService.validatePin(request)
            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
}
