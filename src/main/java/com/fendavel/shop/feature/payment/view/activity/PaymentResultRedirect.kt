/*
 * Opens order detail with the intent that the BannerState's modifier builds for this activity and
 * the stored request code.
 */
package com.fendavel.shop.feature.payment.view.activity

import app.banner2.BannerState

internal class PaymentResultRedirect(
    private val activity: PaymentResultActivity,
    private val requestCode: Int,
) : Function1<BannerState, Unit> {
    override fun invoke(data: BannerState) {
        activity.startActivity(
            data.modifier.getOrderDetailIntent(
                activity,
                requestCode,
                false
            )
        )
    }
}
