/*
 * Routes phone input events from the login view model. SubmitPhone starts the pin screen directly.
 * ValidatePhone starts it in INPUT_PIN mode through resultLauncher, so the activity receives its
 * result. Input shows the event's text as an error on the root view. Every branch acts through the
 * activity, so it must still be alive when an event arrives.
 */
package loginflow

import android.view.View
import app.pin.PinHost
import app.pin.PinMode
import app.login.viewmodel.PhoneInputEvent
import com.fendavel.shop.feature.onboarding.loginregister.login.view.activity.CustomerLoginActivity
import util.ValueUtils

internal class LoginStateObserver(private val activity: CustomerLoginActivity) :
    (PhoneInputEvent) -> Unit {
    override fun invoke(event: PhoneInputEvent) {
        when (event) {
            is PhoneInputEvent.SubmitPhone ->
                activity.navigatorLazy.value.navigate<PinHost> {
                    activity.startActivity(pinState.buildIntent(activity, event.phoneNumber))
                }
            is PhoneInputEvent.ValidatePhone ->
                activity.navigatorLazy.value.navigate<PinHost> {
                    activity.resultLauncher.launch(
                        pinState.buildIntentForMode(activity, PinMode.INPUT_PIN, event.phoneNumber),
                    )
                }
            is PhoneInputEvent.Input -> {
                val content = activity.findViewById<View>(android.R.id.content)
                // The text is wrapped in a Throwable because showError takes one and receives the
                // text as its message.
                ValueUtils.showError(content, Throwable(event.input))
            }
        }
    }
}
