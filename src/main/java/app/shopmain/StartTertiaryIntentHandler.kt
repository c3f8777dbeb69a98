/*
 * Starts the complete-profile intent from the PinHost's pinState. CurrentStatusObserver picks it
 * for an Idle session event.
 */
package app.shopmain

import app.pin.PinHost
import com.fendavel.shop.view.activity.ShopMainActivity

internal class StartTertiaryIntentHandler internal constructor(private val activity: ShopMainActivity) :
    (PinHost) -> Unit {
    override fun invoke(host: PinHost) {
        activity.startActivity(host.pinState.completeProfileIntent(activity))
    }
}
