/*
 * Fetches share-referral data from the order repository into the view model's share-referral
 * state.
 */
package app.order.detail

import app.state.results.ShareReferralState

internal suspend fun OrderDetailViewModel.fetchShareReferral() {
    // On success the fetched value is wrapped in ShareReferralState.Success. On failure the state
    // becomes Empty and the error is dropped.
    orderRepository.fetchShareReferral()
        .fold(
            onSuccess = {
                shareReferralState.value = ShareReferralState.Success(it)
            },
            onFailure = {
                it.message
                shareReferralState.value = ShareReferralState.Empty
            },
        )
}
