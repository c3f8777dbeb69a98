package feature.loginwithpin

/**
 * Outcome of a pin update: a success message, an error message, or in progress.
 */
sealed class UpdatePinResult {
    data class Success(
        val message: String
    ) : UpdatePinResult()

    data class Fail(
        val errorMessage: String
    ) : UpdatePinResult()

    object UpdatePinInProgress : UpdatePinResult()
}
