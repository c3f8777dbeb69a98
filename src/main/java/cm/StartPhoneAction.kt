/*
 * Starts the activity that the pin host's pin state builds for the given phone number, without
 * waiting for a result.
 */
package cm

import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import app.pin.PinHost

class StartPhoneAction(private val activity: LoginWithPinActivity, private val phoneNumber: String) : (PinHost) -> Unit  {
    override fun invoke(host: PinHost) = with(activity) {
        startActivity(host.pinState.buildIntent(this, phoneNumber))
    }
}
