/*
 * Fetches the homepage Pwp campaign for one tab and publishes the outcome into the view model's
 * state flows. The first tab writes mutableRunningState and the other tab writes
 * mutableUpcomingState, so each tab keeps its own Success or Fail state. It is a suspend lambda
 * over CoroutineScope, so it can be handed straight to a launch call.
 */
package app.home.viewmodel

import mapper.mapToPwpModel
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import app.errors.extractErrorMessage
import app.state.HomePwpState
import com.fendavel.shop.data.campaign.network.model.request.PwpRequestParamV1
import kotlinx.coroutines.CoroutineScope

internal class CampaignFetchPwpCoroutine(
    private val viewModel: CampaignViewModel,
    private val isFirstTab: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The address is resolved from the same tab flag, so each tab's request can use a
        // different location.
        val addressId = viewModel.resolveAddressId(isFirstTab)
        // The last argument tells the request which tab it is for.
        val param = PwpRequestParamV1(
            source = "HOMEPAGE",
            validateType = "list",
            locationId = addressId,
            isSuper = isFirstTab
        )
        viewModel.promoRepository.getPwpCampaign(param)
            .onSuccess { pwp ->
                if (isFirstTab) viewModel.mutableRunningState.value = HomePwpState.Success(mapToPwpModel(pwp))
                else viewModel.mutableUpcomingState.value = HomePwpState.Success(mapToPwpModel(pwp))
                // Mapped once more; the result is not used.
                mapToPwpModel(pwp)
            }.onFailure {
                // A failure is reduced to a message string and replaces whatever state that tab's
                // flow held before.
                if (isFirstTab) viewModel.mutableRunningState.value = HomePwpState.Fail(extractErrorMessage(it))
                else viewModel.mutableUpcomingState.value = HomePwpState.Fail(extractErrorMessage(it))
            }
    }
}
