/*
 * A PinHost callback that builds an intent from the host's pin state and starts it from the held
 * UnexpectedActivity.
 */
package unexpected

import com.fendavel.shop.feature.global.unexpected.UnexpectedActivity
import app.pin.PinHost
import app.pin.PinIntentBuilder

class ActivityRedirect(
    private val activity: UnexpectedActivity
) : (PinHost) -> Unit {

    override fun invoke(host: PinHost) {
        val state = host.pinState
        val intent = PinIntentBuilder.buildIntent(state, activity)

        activity.startActivity(intent)
    }
}
