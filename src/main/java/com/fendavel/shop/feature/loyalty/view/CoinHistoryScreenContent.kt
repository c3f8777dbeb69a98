package com.fendavel.shop.feature.loyalty.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import theme.ThemeAccess
import app.loyalty.ui.CoinHistoryScreen

@Composable
fun ThemeAccess.CoinHistoryScreenContent(
    activity: CoinHistoryActivity
) {
    // Each emission of balance or history recomposes this screen; plain values are passed down,
    // not the flows.
    val customerCoin = activity.viewModel.customerCoin.collectAsState()
    val coinHistory = activity.viewModel.coinHistory.collectAsState()
    CoinHistoryScreen(
        onBackButtonClicked = CoinHistoryBackFunction(activity),
        customerCoin = customerCoin.value,
        historyList = coinHistory.value
    )
}
