/*
 * Requests gift-with-purchase offers for the super cart. It sets _gwpState to Loading first, then
 * writes the result into _superCartState, _gwpState, perfectPairProductIds and the saved gift
 * product ids.
 */
package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.request.GetEligibleGwpRequest
import com.fendavel.shop.data.campaign.network.model.response.GetEligibleGwp
import app.errors.extractErrorMessage
import util.orZero

internal suspend fun SuperCartViewModel.getEligibleGwp() {
    _gwpState.value = GwpState.Loading
    val request = GetEligibleGwpRequest(
        locationHubId = _cartCount.value.orZero(),
        shownGiftProductIDs = (appPreference.getSelectedProductIds()
            ?: getGiftProductIds()).orEmpty(),
        isSuper = true
    )
    promoRepository.getEligibleGwp(request)
        .onSuccess { response ->
            val newState = _superCartState.value?.copy(
                getEligibleGwpState = GwpUiEvent.Selected(response.data ?: GetEligibleGwp()),
                getEligibleGwp = response.data
            )
            _superCartState.value = newState
            // When response.data is null, _gwpState becomes null instead of Success, while the
            // super cart state still gets an empty GetEligibleGwp.
            _gwpState.value = response.data?.let { GwpState.Success(it) }
            perfectPairProductIds = response.data?.eligibleGifts?.map {
                it.productId
            }.orEmpty()
            appPreference.saveGiftProductIds(getGiftProductIds())
        }
        .onFailure {
            val new = _superCartState.value?.copy(
                getEligibleGwpState = GwpUiEvent.Selected(GetEligibleGwp()),
                getEligibleGwp = null
            )
            _superCartState.value = new
            // A failure clears the saved gift product ids along with the cart's gift data.
            appPreference.saveGiftProductIds(emptyList())
            _gwpState.value =
                GwpState.Error(it.extractErrorMessage())
        }
}
