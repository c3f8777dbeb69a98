/*
 * Starts the PIN flow in FORGOT_PIN mode for a PinHost event, building the intent from the event's
 * pin state and the setting activity.
 */
package account.ui.handler

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.pin.PinIntentBuilder
import app.pin.PinHost
import app.pin.PinMode
import com.fendavel.shop.feature.account.view.activity.SettingPinActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.jvm.functions.Function1

class SettingPinForgotHandler(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val activity: SettingPinActivity
) : Function1<PinHost, Unit> {
    override fun invoke(event: PinHost) {
        val intent = PinIntentBuilder.buildIntentForMode(event.pinState, activity, PinMode.FORGOT_PIN)
        // Unlike startActivity, the launcher returns the finished activity's result to its
        // registered callback.
        launcher.launch(intent)
    }
}
