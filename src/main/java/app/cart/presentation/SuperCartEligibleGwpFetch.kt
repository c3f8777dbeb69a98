package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.request.GetEligibleGwpRequest
import com.fendavel.shop.data.campaign.network.model.response.GetEligibleGwp
import app.errors.extractErrorMessage
import util.orZero

/**
 * Loading is published before the request, so observers see it for the whole call.
 */
internal suspend fun SuperCartViewModel.getEligibleGwp() {
    scheduleStateLive.value = GwpState.Loading
    // Saved gift ids take precedence; getGiftProductIds() is used only when nothing saved is
    // returned.
    val request = GetEligibleGwpRequest(
        cartId = cartCountLive.value.orZero(),
        giftProductIdsUsed = appPreference.getSavedGiftProductIds()
            ?: getGiftProductIds(),
        isForCourier = true
    )
    promoRepository.getEligibleGwp(request)
        .onSuccess { response ->
            val newState = superCartStateLive.value?.copy(
                getEligibleGwpState = GwpUiEvent.Selected(response.data ?: GetEligibleGwp()),
                eligibleGwp = response.data
            )
            superCartStateLive.value = newState
            // A success with null data sets the schedule state to null, not Success.
            scheduleStateLive.value = response.data?.let { GwpState.Success(it) }
            giftProductIds = response.data?.eligibleGifts?.map {
                it.productId
            }.orEmpty()
            // Runs after giftProductIds is reassigned, so it saves the updated list.
            appPreference.saveGiftProductIds(giftProductIds = getGiftProductIds())
        }
        .onFailure {
            val new = superCartStateLive.value?.copy(
                getEligibleGwpState = GwpUiEvent.Selected(GetEligibleGwp()),
                eligibleGwp = null
            )
            superCartStateLive.value = new
            // Failure clears the saved gift ids.
            appPreference.saveGiftProductIds(giftProductIds = emptyList())
            scheduleStateLive.value =
                GwpState.Error(it.extractErrorMessage())
        }
}
