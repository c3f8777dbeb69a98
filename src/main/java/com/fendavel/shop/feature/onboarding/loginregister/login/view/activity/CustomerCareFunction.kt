package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

/** The help link: opens the help center. */
class CustomerCareFunction(
    private val activity: CustomerLoginActivity,
): () -> Unit {
    override fun invoke() {
        activity.astroCareClicked()
    }
}
