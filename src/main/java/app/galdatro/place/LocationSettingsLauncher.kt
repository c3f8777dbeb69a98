/*
 * Passes each IntentSenderRequest to the activity's locationSettingsLauncher, whose registered
 * callback receives the result.
 */
package app.galdatro.place

import androidx.activity.result.IntentSenderRequest
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity

internal class LocationSettingsLauncher(
    private val activity: SearchPlaceActivity
) : (IntentSenderRequest) -> Unit {

    override fun invoke(request: IntentSenderRequest) {
        activity.locationSettingsLauncher.launch(request)
    }
}
