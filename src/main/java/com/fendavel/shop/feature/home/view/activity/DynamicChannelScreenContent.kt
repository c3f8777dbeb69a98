package com.fendavel.shop.feature.home.view.activity

import alerts.CartBottomBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import bottombar.ChannelCartBottomBarEvent
import app.display.DeferredAwaiter
import app.customer.address.VoucherGimmickUiModel

@Composable
fun DynamicChannelScreenContent(
    onEvent: (ChannelCartBottomBarEvent) -> Unit,
    uiState: State<VoucherGimmickUiModel>,
    activity: DynamicChannelActivity
) {
    // Reading uiState.value here ties recomposition to model changes. A new OpenCartRequestHandler
    // is created on every recomposition.
    val uiModel = uiState.value
    CartBottomBar(
        title = uiModel.title,
        backgroundColor = DeferredAwaiter.toColor(uiModel.bgColor),
        shouldShow = uiModel.shouldShow,
        subTotal = uiModel.subtotal,
        onEvent = onEvent,
        totalDiscount = uiModel.totalDiscount,
        onCartOpened = OpenCartRequestHandler(activity),
        badge = uiModel.badge,
        iconUrl = uiModel.iconURL
    )
}
