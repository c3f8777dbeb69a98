/*
 * Forwards each detected Location, together with the held SearchPlaceActivity, to
 * SearchPlaceActivity.applyDetectedLocation.
 */
package app.galdatro.place

import android.location.Location
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity

internal class DetectLocationReference(
    private val activity: SearchPlaceActivity
) : (Location) -> Unit {

    override fun invoke(location: Location) {
        SearchPlaceActivity.applyDetectedLocation(activity, location)
    }
}
