/*
 * Loads homepage PWP campaigns for the customer's branch, first resetting the item state to Empty.
 * It then publishes either the mapped response as Success or an extracted error message as Fail.
 * On success the same content is also split by its isEligible flag into the count state.
 */
package app.home.viewmodel

import kotlinx.collections.immutable.toImmutableList
import com.fendavel.shop.data.campaign.network.model.request.PwpRequestParamV1
import app.errors.extractErrorMessage
import kotlinx.coroutines.flow.update
import mapper.mapToPwpModel
import app.state.HomePwpState
import app.state.PwpListState
import util.orZero

class PwpCampaignFetcher(private val viewModel: PwpListViewModel) {
    suspend fun fetchPwpCampaign() {
        viewModel.mutableItemsState.value = HomePwpState.Empty
        val isGrocery = viewModel.preference.isSuperNavigation()
        val locationId = viewModel.userSession.getCustomerAddress()
        // In super navigation mode the branch is the address's megahub id, otherwise its location
        // id; a missing address falls through orZero.
        val branchId = if (isGrocery) locationId?.locationMegahubId.orZero() else locationId?.locationId.orZero()
        val isSupplier = viewModel.preference.isSuperNavigation()

        viewModel.promoRepository.getPwpCampaign(PwpRequestParamV1(source = "HOMEPAGE", validateType = "list", locationId = branchId, isSuper = isSupplier)).fold(
            onSuccess = {
                val response = mapToPwpModel(it)
                viewModel.mutableItemsState.value = HomePwpState.Success(response)
                viewModel.mutableCountState.update {
                    // The two filters partition the content, keeping the response order within
                    // each list.
                    val eligibleList = response.content.filter { it.isEligible }.toImmutableList()
                    val unEligibleList = response.content.filter { !it.isEligible }.toImmutableList()
                    PwpListState(eligibleList, unEligibleList)
                }
            },
            onFailure = {
                viewModel.mutableItemsState.value = HomePwpState.Fail(it.extractErrorMessage())
            }
        )
    }
}
