/*
 * Forwards each Location it receives to the edit-mode activity's onDetectLocation, so it can be
 * passed wherever a location callback is expected.
 */
package app.galdatro.place

import android.location.Location
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity

class DetectLocationReference2(
    private val activity: EditModeSearchPlaceActivity
) : Function1<Location, Unit> {
    override fun invoke(location: Location) {
        activity.onDetectLocation(location)
    }
}
