/*
 * Text callback that passes the received value straight to the view model's loadTier.
 */
package com.fendavel.shop.feature.loyalty.view

import app.loyalty5.LoyaltyViewModel

internal class LoyaltyTextCallback(
    private val loyaltyActivity: LoyaltyActivity
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        loyaltyActivity.loyaltyViewModel.loadTier(value)
    }
}
