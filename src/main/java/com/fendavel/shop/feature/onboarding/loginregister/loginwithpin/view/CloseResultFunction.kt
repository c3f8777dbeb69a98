package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

class CloseResultFunction(private val activity: LoginWithPinActivity) : () -> Unit {
    override fun invoke() {
        // Result code reported when the blocked PIN screen is closed
        activity.setResult(102)
        // The result is set before finish so the caller receives it.
        activity.finish()
    }
}
