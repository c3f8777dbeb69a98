/*
 * Turns the view model's two LiveData streams into Compose state and passes their current values,
 * plus a finishing back callback, to the shared coin history screen.
 */
package com.fendavel.shop.feature.loyalty.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import theme.ThemeAccess
import app.loyalty.ui.CoinHistoryScreen

@Composable
fun ThemeAccess.CoinHistoryScreenContent(
    activity: CoinHistoryActivity
) {
    // No initial value is given, so each value stays null until its LiveData first emits.
    val customerCoin = activity.viewModel.customerCoin.observeAsState()
    val coinHistory = activity.viewModel.coinHistory.observeAsState()
    CoinHistoryScreen(
        onBack = CoinHistoryBackFunction(activity),
        customerCoinState = customerCoin.value,
        coinHistoryState = coinHistory.value
    )
}
