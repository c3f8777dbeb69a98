package app.device

/** Sends the device's fingerprint (device, app and session attributes) to the backend. */
interface DeviceFingerprintRepository {
    /** [deviceId] may be blank: the device's own id is sent then. True when the backend took it. */
    suspend fun sendDeviceFingerprint(deviceId: String): Result<Boolean>

    suspend fun sendFingerprint(deviceId: String) = sendDeviceFingerprint(deviceId)
}
