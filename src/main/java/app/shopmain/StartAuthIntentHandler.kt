/*
 * Starts the intent from buildIntent for the PinHost's pinState. UserSessionStatusObserver picks
 * it for an IsLogout event without forced guest mode.
 */
package app.shopmain

import app.pin.PinHost
import app.pin.buildIntent
import com.fendavel.shop.view.activity.ShopMainActivity

internal class StartAuthIntentHandler(private val activity: ShopMainActivity) :
    (PinHost) -> Unit {
    override fun invoke(host: PinHost) {
        activity.startActivity(
            buildIntent(
                host.pinState,
                activity
            )
        )
    }
}
