/*
 * Adapts the activity's location callback to a function value, passing each detected Location
 * unchanged to onDetectLocation.
 */
package app.galdatro.place

import android.location.Location
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity

internal class DetectLocationFunction(private val activity: EditModeSearchPlaceActivity) :
    (Location) -> Unit {
    override fun invoke(p0: Location) {
        activity.onDetectLocation(p0)
    }
}
