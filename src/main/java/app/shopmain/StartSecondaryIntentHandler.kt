/*
 * Starts the fallback intent from the PinHost's pinState. UserSessionStatusObserver picks it when
 * the logout event is Unknown.
 */
package app.shopmain

import app.pin.PinHost
import com.fendavel.shop.view.activity.ShopMainActivity

internal class StartSecondaryIntentHandler internal constructor(private val activity: ShopMainActivity) :
    (PinHost) -> Unit {
    override fun invoke(host: PinHost) {
        activity.startActivity(
            host.pinState.fallbackIntent(
                activity
            )
        )
    }
}
