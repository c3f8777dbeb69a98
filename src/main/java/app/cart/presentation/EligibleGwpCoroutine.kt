/*
 * Requests the gift-with-purchase offers the cart qualifies for and writes the answer to the view
 * model. priceState goes to Loading first. The request uses pageNumberData, or zero when it is
 * missing, and the saved selected IDs, or else the view model's gift IDs. On success it updates
 * cartState, priceState, selectedItemIds and the saved gift IDs. On failure it clears the gift
 * data, saves an empty ID list and posts the error message.
 */
package app.cart.presentation

import cart.CartViewModel
import app.errors.extractErrorMessage
import com.fendavel.shop.data.campaign.network.model.request.GetEligibleGwpRequest
import com.fendavel.shop.data.campaign.network.model.response.GetEligibleGwp
import util.orZero

class EligibleGwpCoroutine(private val viewModel: CartViewModel) {

    suspend fun run() {
        viewModel.priceState.value = GwpState.Loading
        
        val request = GetEligibleGwpRequest(
            locationHubId = viewModel.pageNumberData.value.orZero(),
            shownGiftProductIDs = (viewModel.preference.getSelectedProductIds()
                ?: viewModel.getGiftProductIds()).orEmpty(),
            isSuper = false
        )
        
        val result = viewModel.promoRepository.getEligibleGwp(request)
        
        val error = result.exceptionOrNull()
        if (error == null) {
            val response = result.getOrThrow()
            
            val previousCartState = viewModel.cartState.value
            // When cartState is null, copy is skipped and the state stays null.
            viewModel.cartState.value = previousCartState?.copy(
                getEligibleGwpState = GwpUiEvent.Selected(response.data ?: GetEligibleGwp()),
                getEligibleGwp = response.data
            )
            
            // Null response data leaves priceState null rather than Success.
            viewModel.priceState.value = response.data?.let {
                GwpState.Success(it)
            }
            
            viewModel.selectedItemIds = response.data?.eligibleGifts?.map { it.productId }.orEmpty()
            viewModel.preference.saveGiftProductIds(viewModel.getGiftProductIds())
        } else {
            val previousCartState = viewModel.cartState.value
            viewModel.cartState.value = previousCartState?.copy(
                getEligibleGwpState = GwpUiEvent.Selected(GetEligibleGwp()),
                getEligibleGwp = null
            )
            
            viewModel.preference.saveGiftProductIds(emptyList())
            viewModel.priceState.value = GwpState.Error(error.extractErrorMessage())
        }
    }
}
