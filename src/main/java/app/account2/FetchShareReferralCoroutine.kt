/*
 * Fetches share-referral data and publishes Success to refundsFlow; any failure publishes Empty,
 * so no error text reaches that flow.
 */
package app.account2

import app.state3.ShareReferralResult

class FetchShareReferralCoroutine(
    val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        viewModel.orderRepository.fetchShareReferral().onSuccess {
            viewModel.refundsFlow.value = ShareReferralResult.Success(it)
        }.onFailure {
            it.message
            viewModel.refundsFlow.value = ShareReferralResult.Empty()
        }
    }
}
