/*
 * Launches the PIN screen in setup mode through a supplied activity result launcher, so the result
 * goes back to whoever registered that launcher. The intent is built from the host's current PIN
 * state, with the activity as the context.
 */
package app.home.listeners

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.pin.PinHost
import app.pin.PinMode
import com.fendavel.shop.feature.home.view.activity.CustomerHomeContainerActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import app.pin.PinIntentBuilder

internal class SetupPinHandler(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val activity: CustomerHomeContainerActivity,
) : (PinHost) -> Unit {

    override fun invoke(host: PinHost) {
        launcher.launch(
            PinIntentBuilder.buildIntentForMode(
                host.pinState,
                context = activity,
                pinMode = PinMode.SETUP_PIN,
            ),
        )
    }
}
