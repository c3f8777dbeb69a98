/*
 * Back-press handler enabled from creation; it passes the activity and the current pin action, or
 * Initial when none is set, to the activity's navigation handler.
 */
package cm

import androidx.activity.OnBackPressedCallback
import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import feature.loginwithpin.PinAction

class LoginWithPinBackCallback(private val activity: LoginWithPinActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        with(activity) {
            LoginWithPinActivity.handleNavigationEvent(this, viewModel.pinState.value ?: PinAction.Initial)
        }
    }
}
