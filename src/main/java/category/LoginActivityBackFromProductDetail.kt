package category

import android.app.Activity
import login.LoginProvider

/** Opens the login screen on top of the calling screen, so back returns to it. */
class LoginActivityBackFromProductDetail(private val activity: Activity) : (LoginProvider) -> Unit {
    override fun invoke(provider: LoginProvider) {
        activity.startActivity(provider.pinState.loginIntent(activity))
    }
}
