package location

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

object LocationUtils {
    /** Asks the fused provider for one current fix and hands it to [onLocation]; no fix, no call. */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(activity: Activity, onLocation: (Location) -> Unit) {
        FusedLocation.client(activity)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
            .addOnSuccessListener { location -> location?.let(onLocation) }
    }
}
