/*
 * Launches the pin host's PIN intent through the login activity's result launcher, using the
 * stored phone number and PIN.
 */
package cm

import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import app.pin.PinHost

class LaunchPinAction(private val activity: LoginWithPinActivity, private val phoneNumber: String, private val pin: String) : (PinHost) -> Unit  {
    override fun invoke(host: PinHost) = with(activity) {
        resultLauncher.launch(host.pinState.createPinIntent(this, phoneNumber, phoneNumber, pin))
    }
}
