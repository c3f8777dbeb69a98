/*
 * Shows the e-wallet linking form. Each composition first runs ActivitySetup.prepare on the
 * activity, then shows the form with the current account number, account name, payment info and
 * linked flag. Typing writes the phone and id back into the two account states, which recomposes
 * the form with the new values. Back finishes the activity, and the link action calls
 * activity.service().
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R
import theme.AstroThemeScope
import com.fendavel.shop.core.utils.ActivitySetup
import com.fendavel.shop.feature.payment.api.modelextra.PaymentInfoModel
import app.payment.ui2.PaymentForm

/**
 * Content composable for Shopee Pay linking page.
 */
class ShopeePayLinkContent(
    private val activity: LinkShopeePayActivity,
    private val accountNumber: MutableState<String>,
    private val accountName: MutableState<String>,
    private val isLinkedState: State<Boolean>,
    private val scrollState: ScrollState
) {
    @Composable
    operator fun invoke(themeScope: AstroThemeScope, composer: Composer?, changed: Int) {
        ActivitySetup.prepare(activity)
        // paymentInfo must hold a PaymentInfoModel, or the cast throws during composition.
        PaymentForm(
            accountNumber.value,
            accountName.value,
            activity.paymentInfo.value as PaymentInfoModel,
            isLinkedState.value,
            stringResource(R.string.account_payment_connect_label_shopeepay),
            "Shopee",
            onBackClick = { activity.finish() },
            onPhoneNumberChange = { phone, id ->
                accountNumber.value = phone
                accountName.value = id
            },
            onLinkAccount = { activity.service() }
        )
    }
}
