package analytics.branch

import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI as r_2

/**
 * Keeps the r_2 instance privately.
 */
class CleverTapWrapper(private val cleverTap: r_2) {
    /** Hands the device's FCM token to CleverTap so it can push to this device. */
    fun register(token: String) = cleverTap.pushFcmRegistrationId(token, true)

    /** Reports a tapped CleverTap push whose extras reached the screen. */
    fun handleExtras(extras: Bundle?) {
        extras?.let { cleverTap.pushNotificationClickedEvent(it) }
    }
}
