/*
 * Reacts to registration states, acting only on Success: it starts the navigator's intent and then
 * identifies the user to UserTracker.
 */
package app.register.effects

import auth.otp.UiState
import com.fendavel.shop.feature.onboarding.loginregister.register.presentation.activity.RegisterActivity
import tracking.UserTracker

internal class RegisterEventHandler(
    private val activity: RegisterActivity
) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            val intent  = activity.navigator.createIntent(activity)
            activity.startActivity(intent)
            // Tracking needs a first name. The user is keyed by customerId as text and named by
            // first and last name joined with a space.
            if (state.data.firstName != null) {
                UserTracker.identify(state.data.customerId.toString(), "${state.data.firstName} ${state.data.lastName}")
            }
        }
    }
}
