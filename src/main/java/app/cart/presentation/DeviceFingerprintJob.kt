/*
 * Sends a device fingerprint and logs any failure.
 */
package app.cart.presentation

import logging.ErrorLogger

internal suspend fun SuperCartViewModel.DeviceFingerprintJob(fingerprint: String) {
  deviceFingerprintRepository.sendDeviceFingerprint(fingerprint)
  .onSuccess {
    // A null success flag counts as false, so only an explicit true marks the fingerprint
    // verified.
    if (it.success ?: false) {
      behavioralAttributesUtility.markFingerprintVerified()
    }
  }
  .onFailure {
    ErrorLogger.log(it.message)
  }
}
