/*
 * Ignores which top-bar event arrived and always asks the activity to navigate on, passing the
 * content's walletType, or null when content is null.
 */
package com.fendavel.shop.feature.payment.view.activity

import com.fendavel.shop.feature.payment.model.PaymentResultContentModel
import alerts.SearchEvent

class PaymentResultToolbarAction(
    private val activity: PaymentResultActivity,
    private val content: PaymentResultContentModel?,
) : Function1<SearchEvent, Unit> {

    override fun invoke(event: SearchEvent) {
        activity.navigateAfterResult(content?.walletType)
    }
}
