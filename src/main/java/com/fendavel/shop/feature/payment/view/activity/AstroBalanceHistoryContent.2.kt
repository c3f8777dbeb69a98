package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import alerts.StateScreen
import alerts.TopBarVariant

/**
 * The top bar's back button finishes this activity.
 */
@Composable
private fun AstroBalanceHistoryContent(activity: AstroBalanceHistoryActivity) {
    StateScreen.ScreenContent(
        TopBarVariant.Standard.BackButtonTopBar(
            title = "Riwayat Nimbus Balance",
            backButtonClicked = FinishActivityOnEvent(activity),
        ),
    )
}
