/*
 * Launches the PIN screen in SETUP_PIN mode through activityLauncher, with the Intent built from
 * the PinHost's pinState. AccountMenuClickHandler picks this class for the Completed status. The
 * body is the same as LaunchPinSetupAction, so both statuses lead to the same Intent.
 */
package app.account

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.pin.PinHost
import app.pin.PinIntentBuilder
import app.pin.PinMode
import kotlin.jvm.internal.Lambda

class LaunchPinSetupFromSafetyAction(
    val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val context: Context
) : Lambda<Unit>(1), Function1<PinHost, Unit> {

    override fun invoke(pinHost: PinHost) {
        activityLauncher.launch(
            PinIntentBuilder.buildIntentForMode(
                pinHost.pinState, context, PinMode.SETUP_PIN
            )
        )
    }
}
