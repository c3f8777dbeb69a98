package com.fendavel.shop.feature.payment.view.activity

import checkout.CheckoutResult

internal class AstroBalanceResultHandler(
    private val activity: PaymentResultActivity,
) : Function1<CheckoutResult, Unit> {
    override fun invoke(data: CheckoutResult) {
        // Starts the screen whose intent the checkout result builds for this activity.
        activity.startActivity(data.createIntent(activity))
    }
}
