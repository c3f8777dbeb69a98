// Stand-in for Google Play services' fused location provider, which needs Play services on the phone (a phone
// without them, and Robolectric, has none). Where Play services are present the real client is handed out; else a
// client whose only member the app calls, getCurrentLocation, answers the newest last-known fix of the phone's
// enabled location providers (android.location.LocationManager), or null when there is none.
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

object FusedLocation {
    fun client(context: Context): FusedLocationProviderClient =
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            LocationServices.getFusedLocationProviderClient(context)
        } else {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { self, method, args ->
                when (method.name) {
                    "getCurrentLocation" -> try { Tasks.forResult(lastFix(manager)) } catch (e: SecurityException) { Tasks.forException<Location>(e) }
                    "toString" -> "FusedLocation(platform)"
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args?.firstOrNull()
                    else -> throw UnsupportedOperationException("FusedLocation stand-in: ${method.name}")
                }
            } as FusedLocationProviderClient
        }

    @SuppressLint("MissingPermission")
    private fun lastFix(manager: LocationManager): Location? =
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
}
