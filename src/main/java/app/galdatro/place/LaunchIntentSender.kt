/*
 * Launches each IntentSenderRequest through the edit-mode activity's locationSettingsLauncher,
 * whose registered result callback receives the outcome.
 */
package app.galdatro.place

import androidx.activity.result.IntentSenderRequest
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity

class LaunchIntentSender(
    private val activity: EditModeSearchPlaceActivity
) : Function1<IntentSenderRequest, Unit> {
    override fun invoke(request: IntentSenderRequest) {
        activity.locationSettingsLauncher.launch(request)
    }
}
