package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.singletons.ActionButton
import com.fendavel.shop.R

/**
 * The button shows the add-card text, but its click goes to AddCardCancelHandler for this
 * activity.
 */
fun addCardButtonContent(activity: AddCardAndContinuePaymentActivity): @Composable (() -> Unit) {
    return {
        ActionButton(
            text = stringResource(
                R.string.account_payment_cc_add_card
            ),
            onClick = AddCardCancelHandler(activity),
        )
    }
}
