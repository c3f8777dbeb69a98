package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

class GenerateOtpFunction(
    private val activity: LoginWithPinActivity,
    private val phoneNumber: String
) : () -> Unit {
    override fun invoke() {
        // Sends an empty reference with the phone number captured at creation.
        activity.viewModel.generateOtp(reference = "", phoneNumber = phoneNumber)
    }
}
