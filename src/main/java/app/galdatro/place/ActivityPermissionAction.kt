/*
 * When invoked, requests a permission for the edit-mode activity through PermissionHelper, passing
 * a DetectLocationFunction built from that same activity.
 */
package app.galdatro.place

import callbacks.PermissionHelper
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity

class ActivityPermissionAction(
    private val activity: EditModeSearchPlaceActivity
) : Function0<Unit> {
    override fun invoke() {
        PermissionHelper.requestPermission(activity, DetectLocationFunction(activity))
    }
}
