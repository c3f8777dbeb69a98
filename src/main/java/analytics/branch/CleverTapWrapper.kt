package analytics.branch

import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI

/**
 * Keeps the CleverTapAPI instance privately.
 */
class CleverTapWrapper(private val cleverTap: CleverTapAPI) {
    /** Hands the device's FCM token to CleverTap so it can push to this device. */
    fun register(token: String) = cleverTap.pushFcmRegistrationId(token, true)

    /** Reports a tapped CleverTap push whose extras reached the screen. */
    fun handleExtras(extras: Bundle?) {
        extras?.let { cleverTap.pushNotificationClickedEvent(it) }
    }
}
