/*
 * Renders the add-card screen header as a SearchBar titled with the localized add-card string,
 * whose click runs a CancelAddCardAction built for the activity.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource as localizedString
import app.activitysheet.SearchBar
import com.fendavel.shop.R

class AddCardTitleContent(
    private val activity: AddCardActivity
) {
    @Composable
    operator fun invoke() {
        SearchBar(
            text = localizedString(R.string.account_payment_cc_add_card),
            onClick = CancelAddCardAction(activity),
        )
    }
}
