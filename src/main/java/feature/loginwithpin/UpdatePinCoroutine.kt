/*
 * Sends a pin update and posts the outcome as an UpdatePinResult on mutableVerifyEvent.
 */
package feature.loginwithpin

import app.errors.extractErrorMessage
import com.fendavel.shop.data.auth.pin.network.request.UpdatePinRequest

// sends update request and emits the resulting event to the UI
internal suspend fun LoginWithPinViewModel.updatePinAndReport(pin: String) {
    // The same pin fills both request arguments, and no progress result is posted before the call.
    pinRepository.updatePin(UpdatePinRequest(pin, pin))
        .onSuccess { body ->
            val data = body.data
            // A response whose data is null posts nothing.
            if (data != null) {
                mutableVerifyEvent.postValue(UpdatePinResult.Success(data.message.orEmpty()))
            }
        }
        .onFailure { error ->
            mutableVerifyEvent.postValue(UpdatePinResult.Fail(error.extractErrorMessage()))
        }
}
