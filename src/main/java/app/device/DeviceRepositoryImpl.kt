/*
 * Builds a device fingerprint from package, battery, telephony, build and session data and sends
 * it to the backend on the io dispatcher. sendDeviceFingerprint fills a blank id through
 * ownDeviceId, assembles the request and reports whether the response said success.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.behavior.BehavioralAttributesUtility
import app.dispatchers.BaseDispatchers
import com.fendavel.shop.data.device.network.request.DeviceFingerprintRequest
import com.fendavel.shop.data.device.network.service.DeviceService
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import session.UserSession
import java.util.TimeZone

class DeviceRepositoryImpl(
    private val deviceService: DeviceService,
    private val context: Context,
    private val userSession: UserSession,
    private val behavioralAttributes: BehavioralAttributesUtility,
    private val dispatchers: BaseDispatchers,
    private val firebaseAnalytics: FirebaseAnalytics,
) : DeviceFingerprintRepository {

    /**
     * Any exception becomes a failed Result, whether it comes from reading the package, the id
     * lookup or the network call. A response without data, or with success not true, gives a
     * successful false.
     */
    override suspend fun sendDeviceFingerprint(deviceId: String): Result<Boolean> = withContext(dispatchers.io) {
        runCatching {
            val response = deviceService.sendDeviceFingerPrint(request(deviceId.ifBlank { ownDeviceId() }))
            response.data?.success == true
        }
    }

    /**
     * Waits at most three seconds for the analytics app instance id. A timeout, a failed task or a
     * null id falls back to ANDROID_ID, and to an empty string if that is null.
     */
    @SuppressLint("HardwareIds")
    private suspend fun ownDeviceId(): String =
        withTimeoutOrNull(3_000) { runCatching { firebaseAnalytics.appInstanceId.await() }.getOrNull() }
            ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * Several fields go out as fixed false or empty values. The emulator flag only checks whether
     * the build fingerprint starts with "generic", and root whether the build tags contain
     * "test-keys".
     */
    private fun request(deviceId: String): DeviceFingerprintRequest {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Null when the service or property is missing, and then sent as an empty string; a
        // reading of 57 goes out as "57".
        val battery = (context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val operator = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
        return DeviceFingerprintRequest(
            appCloner = false,
            appVersion = packageInfo.versionName.orEmpty(),
            batteryLevel = battery?.toString().orEmpty(),
            deviceId = deviceId,
            deviceType = "${Build.MANUFACTURER} ${Build.MODEL}",
            emulator = Build.FINGERPRINT.startsWith("generic"),
            firstInstallDate = packageInfo.firstInstallTime.toString(),
            geolocation = "",
            gpsCoordinates = "",
            gpsSpoofers = false,
            isp = operator.orEmpty(),
            jailbreak = false,
            macAddress = "",
            os = "Android ${Build.VERSION.RELEASE}",
            root = Build.TAGS?.contains("test-keys") == true,
            sessionDuration = behavioralAttributes.storedText,
            timezone = TimeZone.getDefault().id,
            touchscreenInteractions = "",
            typingSpeed = "",
            authenticationLogin = if (userSession.isLoggedIn) "login" else "guest",
            astroId = userSession.getUserId(),
            orderId = userSession.latestOrderDataNonVA?.orderId?.toString().orEmpty(),
            adsId = "",
            ipAddress = "",
        )
    }
}
