package account.ui.handler

import app.pin.PinIntentBuilder
import app.pin.PinHost
import com.fendavel.shop.feature.account.view.activity.EditAccountActivity
import kotlin.jvm.functions.Function1

class EditAccountIntentHandler(
    private val activity: EditAccountActivity
) : Function1<PinHost, Unit> {
    override fun invoke(event: PinHost) {
        // Opens the PIN screen with the event's current pin state; no result is read back.
        val intent = PinIntentBuilder.buildIntent(event.pinState, activity)
        activity.startActivity(intent)
    }
}
