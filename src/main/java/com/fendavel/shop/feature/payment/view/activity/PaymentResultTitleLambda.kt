/*
 * Draws the payment result top bar with a localized status title and a back-button variant. Its
 * events go to PaymentResultToolbarAction, which holds the activity and the content model, which
 * may be null.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composer
import com.fendavel.shop.feature.payment.model.PaymentResultContentModel
import alerts.SearchTopBar
import alerts.TopBarVariant
import resources.localizedString

class PaymentResultTitleLambda(
    private val activity: PaymentResultActivity,
    private val content: PaymentResultContentModel?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        val resultTitle = localizedString(com.fendavel.shop.R.string.toolbar_payment_status, composer)
        val resultTitle2 = TopBarVariant.SearchTopBar.WithBackButton(
            resultTitle,
            PaymentResultToolbarAction(activity, content),
        )
        SearchTopBar(resultTitle2, null, composer, 0, 2)
    }
}
