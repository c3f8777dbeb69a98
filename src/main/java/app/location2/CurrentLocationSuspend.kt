/*
 * Turns PermissionHelper's callback-based location request into a suspending call that returns the
 * reported location, or null when an exception is thrown.
 */
package app.location2

import android.location.Location
import callbacks.PermissionHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun currentLocationSuspend(
    appAttributesUtility: AppAttributesUtilityImpl
): Location? {
    return try {
        return suspendCoroutine { continuation ->
            PermissionHelper.requestLocation(appAttributesUtility.context) { location ->
                continuation.resume(location)
            }
        }
    } catch (e: Exception) {
        null
    }
}
