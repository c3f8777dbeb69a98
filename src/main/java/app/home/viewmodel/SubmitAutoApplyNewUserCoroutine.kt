/*
 * Submits the stored promo code for a new buyer who came from login, publishes the AutoApplyState
 * into bannerState, and clears stored promo data only on success.
 */
package app.home.viewmodel

import app.state.AutoApplyState
import com.fendavel.shop.data.campaign.network.model.request.AutoApplyNewUserRequest

internal class SubmitAutoApplyNewUserCoroutine(
    private val viewModel: HomeViewModel,
) {
    internal suspend fun run() {
        // Each guard returns quietly; missing promo data fails both checks because null is not
        // true.
        if (viewModel.userSession.getPromoCodeData()?.fromLogin != true) {
            return
        }

        if (viewModel.userSession.getPromoCodeData()?.newBuyer != true) {
            return
        }

        // Only an id of exactly 0 stops here; null customer info makes the comparison false, so
        // the submit still runs.
        if (viewModel.userSession.getCustomerInfo()?.customerId == 0) {
            return
        }

        val request = AutoApplyNewUserRequest(viewModel.userSession.getPromoCodeData()?.promoCode)

        // A failure keeps the promo data, so a later call can submit it again.
        viewModel.promoRepository.submitAutoApply(promoCodeBody = request).fold(
            onSuccess = { submitAutoApplyResponse ->
                viewModel.bannerState.value = AutoApplyState.Success(submitAutoApplyResponse)
                viewModel.userSession.clearPromoCodeData()
            },

            onFailure = { throwable ->
                viewModel.bannerState.value = AutoApplyState.Error(throwable.message.orEmpty())
            },
        )
    }
}
