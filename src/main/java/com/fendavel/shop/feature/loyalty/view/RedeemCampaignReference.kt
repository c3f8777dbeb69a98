/*
 * Starts a campaign redemption for the given Int. pageState is set to Loading right away on the
 * caller's thread, then redeemCampaign runs on the IO dispatcher in the view model's scope.
 */
package com.fendavel.shop.feature.loyalty.view

import app.loyalty5.redeemCampaign
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.loyalty5.MessageResult

class RedeemCampaignReference(private val activity: LoyaltyActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        with(activity) {
            with(loyaltyViewModel) {
                pageState.value = MessageResult.Loading
                viewModelScope.launch(dispatcherProvider.io()) { redeemCampaign(p1) }
            }
        }
    }
}
