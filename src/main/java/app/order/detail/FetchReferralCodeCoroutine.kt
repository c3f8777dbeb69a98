/*
 * Loads the customer's info and publishes its referral code to the view model's referral state.
 */
package app.order.detail

import app.state.results.ShareState

internal suspend fun OrderDetailViewModel.fetchReferralCode() {
    // A null referral code becomes an empty string. If the lookup fails, the state is set to
    // ShareState.Empty instead.
    customerDataRepository.getCustomerInfo()
        .fold(
            onSuccess = {
                _referralState.value = ShareState.Fail(it.referralCode ?: "")
            },
            onFailure = {
                it.message
                _referralState.value = ShareState.Empty
            },
        )
}
