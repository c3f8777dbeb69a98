package app.register.effects

import app.telemetry.datadog.NoticeDisplayer
import auth.otp.UiState
import com.fendavel.shop.feature.onboarding.loginregister.register.presentation.activity.RegisterActivity

internal class RegisterEventHandler(
    private val activity: RegisterActivity
) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            val intent  = activity.navigatorLazy.value.createIntent(activity)
            activity.startActivity(intent)
            // The notice appears only when the success data has a title, and always after
            // navigation has already started.
            if (state.data.title() != null) {
                NoticeDisplayer.display(state.data.code().toString(), "{${state.data.title()} ${state.data.message()}}")
            }
        }
    }
}
