/*
 * Validates a phone number and sets the view model's two error flags. Both flags are cleared
 * first, so at most one is set per call.
 */
package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

import app.login.viewmodel.CustomerLoginViewModel
import app.util2.PhoneNumberUtils as PhoneValidator

class ValidateNumberRef(
    private val viewModel: CustomerLoginViewModel
): (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        with(viewModel) {
            // reset error indicators
            mutableShowIneligibleLoading.value = false
            mutableShowPromptError.value = false

            // Blank input such as "  " sets only the ineligible flag. A nonblank number that fails
            // PhoneValidator sets the prompt error instead.
            if (phoneNumber.isBlank()) {
                mutableShowIneligibleLoading.value = true
            }
            else if (!PhoneValidator.isValid(phoneNumber)) {
                mutableShowPromptError.value = true
            }
        }
    }
}
