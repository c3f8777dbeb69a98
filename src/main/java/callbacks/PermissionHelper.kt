/*
 * Groups the home screen's location steps: the permission check, the device-settings check and
 * fetching the current location. The settings check answers asynchronously through its callbacks,
 * so the caller must launch the resolution dialog and handle its result.
 */
package callbacks

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import location.LocationUtils

/** Location permission and location-settings checks of the home screen. */
object PermissionHelper {
    /**
     * Either permission is enough, so a coarse-only grant counts as granted.
     */
    fun hasLocationPermission(activity: Activity): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Checks that the device's location setting is on: [onReady] when it is, [onResolution] with
     * the system dialog that turns it on when it can be fixed, [onError] otherwise.
     */
    fun requestLocationPermission(
        activity: Activity,
        onReady: () -> Unit,
        onError: (Exception) -> Unit,
        onResolution: (IntentSenderRequest) -> Unit
    ) {
        // The device's settings are checked against a high-accuracy request with a 10-second
        // interval.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
            .build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener { onReady() }
            .addOnFailureListener { error ->
                if (error is ResolvableApiException) {
                    // A resolvable failure carries the system dialog's intent, wrapped here for an
                    // activity-result launcher.
                    onResolution(IntentSenderRequest.Builder(error.resolution).build())
                } else {
                    // A failure with no resolution, such as settings the user cannot change, goes
                    // to onError.
                    onError(error)
                }
            }
    }

    fun requestLocation(activity: Activity, onLocation: (Location) -> Unit) =
        LocationUtils.requestCurrentLocation(activity, onLocation)
}
