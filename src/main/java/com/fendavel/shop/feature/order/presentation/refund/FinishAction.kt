package com.fendavel.shop.feature.order.presentation.refund

/**
 * Action handler for back navigation
 */
internal class FinishAction(
    private val activity: RequestRefundActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
