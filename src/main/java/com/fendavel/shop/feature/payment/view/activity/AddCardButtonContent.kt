/*
 * Returns a composable that shows the add-card button, labelled from a string resource, whose
 * click is handed to AddCardCancelHandler for the given activity.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import button.AppButton
import com.fendavel.shop.R

fun addCardButtonContent(activity: AddCardAndContinuePaymentActivity): @Composable (() -> Unit) {
    return {
        AppButton(
            text = stringResource(
                R.string.account_payment_cc_add_card
            ),
            onClick = AddCardCancelHandler(activity),
        )
    }
}
