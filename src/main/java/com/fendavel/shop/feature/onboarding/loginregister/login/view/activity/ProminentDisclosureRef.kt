/*
 * Applies disclosure sheet events to the login view model. Both events hide the sheet by posting
 * HiddenState. Dispose also marks the disclosure as shown, while dismiss instead calls
 * isLoginStoriesEnabled on the onboarding repository.
 */
package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

import app.login2.ProminentDisclosureEvent
import app.login2.ProminentDisclosureState

class ProminentDisclosureRef (
    private val activity: CustomerLoginActivity
): (ProminentDisclosureEvent) -> Unit {
    override fun invoke(event: ProminentDisclosureEvent) {
        when (event) {
            is ProminentDisclosureEvent.DisposeEvent -> {
                // The values are posted, so they take effect on a later main-thread pass.
                activity.viewModel.prominentDisclosureState.postValue(ProminentDisclosureState.HiddenState)
                activity.viewModel.disclosureShown.postValue(true)
            }
            is ProminentDisclosureEvent.DismissEvent -> {
                activity.viewModel.prominentDisclosureState.postValue(ProminentDisclosureState.HiddenState)
                activity.viewModel.onBoardingRepository.isLoginStoriesEnabled()
            }
        }
    }
}
