package cm

import dispatch.o_2
import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import feature.loginwithpin.LoginWithPinState

class LoginWithPinBackCallback(private val activity: LoginWithPinActivity) : o_2(true) {
    override fun handleOnBackPressed() {
        with(activity) {
            // Back press goes through the same navigation handler, treating a missing state as
            // Initial.
            handleNavigationEvent(viewModel.pinState.value ?: LoginWithPinState.Initial)
        }
    }
}
