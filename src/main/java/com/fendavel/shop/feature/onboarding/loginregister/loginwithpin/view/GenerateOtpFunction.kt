package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

class GenerateOtpFunction(
    private val activity: LoginWithPinActivity,
    private val phoneNumber: String
) : () -> Unit {
    override fun invoke() {
        // Sends an empty PIN with the phone number captured at creation.
        activity.viewModel.generateOtp(pin = "", phoneNumber = phoneNumber)
    }
}
