package app.loyalty5

import app.errors.getDisplayMessage
import com.fendavel.shop.data.loyalty.network.model.request.RedeemCampaignRequest

suspend fun LoyaltyViewModel.redeemCampaign(campaignId: Int) {
    val request = RedeemCampaignRequest(
        campaignId = campaignId
    )

    val result = loyaltyRepository.redeemCampaign(request)
    // On success, loyalty data is reloaded before the message is posted. On failure, nothing is
    // reloaded.
    result.fold(
        onSuccess = { data ->
            loadLoyaltyData()
            pageState.k(MessageResult.Success(data.data.message))
        },
        onFailure = { exception ->
            pageState.k(MessageResult.Fail(exception.getDisplayMessage()))
        }
    )
}
