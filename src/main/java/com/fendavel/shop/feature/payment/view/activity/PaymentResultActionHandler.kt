/*
 * Picks where the payment result screen goes next. An ASTRO_BALANCE wallet goes through the
 * navigation service to AstroBalanceResultHandler, which starts the intent that the CheckoutResult
 * builds. Any other wallet type, including a null model, goes to PaymentResultRedirect, which
 * opens order detail with the request code. The activity finishes in both cases.
 */
package com.fendavel.shop.feature.payment.view.activity

import app.banner2.BannerState
import com.fendavel.shop.feature.payment.model.PaymentResultContentModel
import app.payment.model.PaymentType2
import checkout.CheckoutResult

internal class PaymentResultActionHandler(
    private val model: PaymentResultContentModel?,
    private val activity: PaymentResultActivity,
    private val requestCode: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (model?.walletType == PaymentType2.ASTRO_BALANCE) {
            activity.service.navigate(
                CheckoutResult::class,
                AstroBalanceResultHandler(activity)
            )
        } else {
            activity.service.navigate(
                BannerState::class,
                PaymentResultRedirect(activity, requestCode)
            )
        }
        activity.finish()
    }
}
