/*
 * Handles login UI events for the PIN login screen and reads the PhoneNumber intent extra on each
 * event. A message event, and a navigate-home event when no number came in, both set the login
 * state to Loading and request the current user status; a failure shows its error.
 */
package cm

import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import feature.loginwithpin.LoginState
import feature.loginwithpin.LoginUiEvent
import feature.loginwithpin.LoginWithPinUiEvent

class PhoneExtraObserver(private val activity: LoginWithPinActivity) : (LoginWithPinUiEvent) -> Unit {
    override fun invoke(event: LoginWithPinUiEvent): Unit = with(activity) {
        // A missing extras bundle or key counts as empty, which the navigate-home branch treats as
        // no number passed in.
        val phoneExtra = intent.extras?.getString("PhoneNumber") ?: ""
        when (event) {
            is LoginUiEvent.LoginUiMessage -> {
                viewModel.mutableLoginState.value = LoginState.Loading
                viewModel.fetchCurrentUserStatus()
            }
            is LoginUiEvent.LoginUiFailure -> LoginWithPinActivity.showErrorMessage(this, event.errorMessage)
            is LoginUiEvent.NavigateHome -> {
                // Only checks the user status again when no phone number was passed in
                if (phoneExtra.isEmpty()) {
                    viewModel.mutableLoginState.value = LoginState.Loading
                    viewModel.fetchCurrentUserStatus()
                }
            }
            else -> Unit
        }
    }
}
