/*
 * Declares the PIN operations the app can ask for. Each one suspends and hands back a Result
 * around its response type, so callers check for success or failure instead of catching errors.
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

interface PinRepository {
    /**
     * Uses the same ForgetPinResponse type as forgetPin, but takes its own request type for use
     * before the user has logged in.
     */
    suspend fun forgetPinBeforeLogin(request: ForgetPinBeforeLoginRequest): Result<ForgetPinResponse>
    suspend fun loginUsingPin(request: LoginUsingPinRequest): Result<LoginUsingPinResponse>
    suspend fun forgetPin(request: ForgetPinRequest): Result<ForgetPinResponse>
    /**
     * This is the only operation that takes a bare String instead of a request object.
     */
    suspend fun loginByPhoneNumber(phoneNumber: String): Result<LoginPhoneNumberResponse>
    suspend fun updatePin(request: UpdatePinRequest): Result<UpdatePinResponse>
    suspend fun validatePin(request: ValidatePinRequest): Result<ValidatePinResponse>
}
