/*
 * Redeems a campaign through the loyalty repository. On success it reloads the loyalty data, then
 * posts the server message to pageState. On failure it posts the exception's display message.
 */
package app.loyalty5

import app.errors.getDisplayMessage
import com.fendavel.shop.data.loyalty.network.model.request.RedeemCampaignRequest

suspend fun LoyaltyViewModel.redeemCampaign(campaignId: Int) {
    val request = RedeemCampaignRequest(
        quantity = campaignId
    )

    val result = loyaltyRepository.redeemCampaign(request)
    result.fold(
        onSuccess = { data ->
            loadLoyaltyData()
            pageState.postValue(MessageResult.Success(data.data.message))
        },
        onFailure = { exception ->
            pageState.postValue(MessageResult.Fail(exception.getDisplayMessage()))
        }
    )
}
