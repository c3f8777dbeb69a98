/*
 * Turns each device Location into a LatLng stored as the view model's lastLocation, then asks the
 * view model to reverse-geocode the same coordinates.
 */
package app.galdatro.place

import android.location.Location
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity
import com.google.android.gms.maps.model.LatLng

internal class LocationUpdateHandler(
    private val activity: SearchPlaceActivity
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        activity.viewModel.lastLocation.value = LatLng(location.latitude, location.longitude)
        activity.viewModel.reverseGeocode(location.latitude, location.longitude)
    }
}
