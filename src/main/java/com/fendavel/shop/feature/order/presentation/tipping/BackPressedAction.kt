/*
 * Forwards a back press to the activity's back-pressed dispatcher when invoked.
 */
package com.fendavel.shop.feature.order.presentation.tipping

internal class BackPressedAction(
    private val activity: TippingActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
