/*
 * Callable action that asks tippingService to navigate to the BannerState hub with a
 * TippingOrderNavigator callback, then finishes the tipping activity.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import app.banner2.BannerState

internal class TippingOpenOrderAction(
    private val activity: TippingActivity
) : () -> Unit {
    override fun invoke() {
        activity.tippingService.navigate(
            hubClass = BannerState::class,
            callback = TippingOrderNavigator(activity)
        )
        activity.finish()
    }
}
