package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import app.activitysheet.SearchBar

/** Top bar of the hosted payment page: its back button leaves the page as cancelled. */
internal class PaymentWebTitle(
    private val activity: PaymentWebActivity,
    private val showLoading: Boolean,
    private val setShowLoading: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        SearchBar(text = "", onClick = PaymentWebCloseAction(activity))
    }
}
