package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

/** The next button: logs in with the number typed on the screen. */
class LoginButtonFunction(
    private val activity: CustomerLoginActivity,
): (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        activity.btnLoginClicked(phoneNumber)
    }
}
