/*
 * Sends device fingerprint data through the view model's repository and only logs the outcome: a
 * debug line on success, the error message on failure.
 */
package app.home.viewmodel

import logging.ErrorLogger

internal class SendDeviceFingerprintCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        viewModel.deviceFingerprintRepository.sendDeviceFingerprint("").fold({
            ErrorLogger.debug("Success send data")
        }, { cause ->
            ErrorLogger.error(cause.message)
        })
    }
}
