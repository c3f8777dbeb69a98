/*
 * Sends the fingerprint as deviceId; updateFingerprint runs only when the call succeeds and
 * success is exactly true, so null or false skips it, and a failure's message goes to ue0.a_2.a.c.
 */
package app.cart.presentation

import cart.CartViewModel

suspend fun CartViewModel.sendDeviceFingerprintCoroutine(deviceFingerprint: String) {
    deviceFingerprintRepository.sendDeviceFingerprint(deviceId = deviceFingerprint).also {
        it.fold(
            onSuccess = {
                if (it.success == true) {
                    behavioralAttributesUtility.updateFingerprint()
                }
            },
            onFailure = {
                ue0.a_2.a.c(it.message)
            }
        )
    }
}
