package cm

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import feature.loginwithpin.FetchUserStatusContinuation
import feature.loginwithpin.LoginState
import feature.loginwithpin.LoginWithPinUiEvent
import app.coroutines.t0_2
import kotlinx.coroutines.launch

class PhoneExtraObserver(private val activity: LoginWithPinActivity) : (LoginWithPinUiEvent) -> Unit {
    override fun invoke(event: LoginWithPinUiEvent): Unit = with(activity) {
        // A missing extras bundle or key gives an empty string, which NavigateHome treats as no
        // phone number.
        val phoneExtra = intent.extras?.getString("PhoneNumber") ?: ""
        when (event) {
            is LoginWithPinUiEvent.LoginWithPinUiMessage -> {
                // Loading is published before the user-status fetch starts; NavigateHome runs the
                // same pair of steps.
                viewModel.loginState.value = LoginState.Loading
                viewModel.viewModelScope.launch(t0_2.b, block = FetchUserStatusContinuation(viewModel, null))
            }
            is LoginWithPinUiEvent.LoginWithPinUiFailure -> showErrorMessage(event.errorMessage)
            is LoginWithPinUiEvent.NavigateHome -> {
                // Only checks the user status again when no phone number was passed in
                if (phoneExtra.isEmpty()) {
                    viewModel.loginState.value = LoginState.Loading
                    viewModel.viewModelScope.launch(t0_2.b, block = FetchUserStatusContinuation(viewModel, null))
                }
            }
            else -> Unit
        }
    }
}
