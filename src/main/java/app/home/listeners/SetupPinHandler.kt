package app.home.listeners

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.pin.PinHost
import app.pin.PinMode
import com.fendavel.shop.feature.home.view.activity.CustomerHomeContainerActivity
import d.j_2

internal class SetupPinHandler(
    private val launcher: j_2<Intent, ActivityResult>,
    private val activity: CustomerHomeContainerActivity,
) : (PinHost) -> Unit {

    /**
     * Builds the PIN intent in setup mode for this activity and hands it to the given launcher.
     */
    override fun invoke(host: PinHost) {
        launcher.a(
            host.pinState.buildIntentForMode(
                context = activity,
                mode = PinMode.SETUP_PIN,
            ),
        )
    }
}
