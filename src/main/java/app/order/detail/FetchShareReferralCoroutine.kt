package app.order.detail

import app.state.results.ShareReferralState

/**
 * Publishes the response on success; on failure the error is dropped and state becomes Empty.
 */
internal suspend fun OrderDetailViewModel.fetchShareReferral() {
    orderRepository.fetchShareReferral()
        .fold(
            onSuccess = {
                _shareReferralState.value = ShareReferralState.Success(response = it)
            },
            onFailure = {
                it.message
                _shareReferralState.value = ShareReferralState.Empty()
            },
        )
}
