package com.fendavel.shop.feature.order.presentation.tipping

import app.banner2.BannerState

internal class TippingOpenOrderAction(
    private val activity: TippingActivity
) : () -> Unit {
    /**
     * The activity finishes right after the listener is handed to the service.
     */
    override fun invoke() {
        activity.getTippingService().withService(
            contract = BannerState::class,
            listener = TippingOrderNavigator(activity)
        )
        activity.finish()
    }
}
