/*
 * Forwards each location fix to the activity's view model, posting its coordinates as the selected
 * point and then starting reverse geocoding to turn that point into an address.
 */
package app.galdatro.place

import android.location.Location
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity
import com.google.android.gms.maps.model.LatLng

internal class EditModeSearchPlaceLocationListener(
        private val activity: EditModeSearchPlaceActivity
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        activity.viewModel.selectedLatLng.postValue(LatLng(location.latitude, location.longitude))
        activity.viewModel.reverseGeocode(location.latitude, location.longitude)
    }
}
