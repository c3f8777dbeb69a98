/*
 * Requests current-location permission from the search place screen, using its onDetectLocation as
 * the callback.
 */
package app.galdatro.place

import callbacks.PermissionHelper
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity

class ShowLocationPermissionAction(
    private val activity: SearchPlaceActivity
) : Function0<Unit> {
    override fun invoke() {
        PermissionHelper.requestCurrentLocation(activity, activity::onDetectLocation)
    }
}
