/*
 * Callback that starts the activity built by the pin host's state for this activity and guest
 * flag.
 */
package app.pdp

import app.pin.PinHost
import com.fendavel.shop.feature.guest.pdp.GuestPdpActivity

class OpenPdpAction(private val activity: GuestPdpActivity, private val guest: Boolean) : (PinHost) -> Unit {
    override fun invoke(host: PinHost) {
        activity.startActivity(host.pinState.createIntent(activity, guest))
    }
}
