package feature.loginwithpin

/**
 * Validation states: the pin and phone number on success, or completed, in-progress and idle
 * markers.
 */
sealed class ValidatePinResult {
    data class Success(
        val pin: String,
        val phoneNumber: String
    ) : ValidatePinResult()

    object ValidatePinCompleted : ValidatePinResult()

    object ValidatePinInProgress : ValidatePinResult()

    class ValidatePinIdle : ValidatePinResult()
}
