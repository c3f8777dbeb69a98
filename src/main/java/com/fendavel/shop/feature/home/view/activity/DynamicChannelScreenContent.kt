package com.fendavel.shop.feature.home.view.activity

import alerts.CartBottomBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.customer.address.VoucherGimmickUiModel

@Composable
fun DynamicChannelScreenContent(
    onEvent: (Dp) -> Unit,
    uiState: State<VoucherGimmickUiModel>,
    activity: DynamicChannelActivity
) {
    // Reading uiState.value here ties recomposition to model changes. A new OpenCartRequestHandler
    // is created on every recomposition.
    val uiModel = uiState.value
    // onEvent takes the bar's measured height. The bar shows the cart total and item count
    // while the cart holds something, and the voucher gimmick above it.
    CartBottomBar(
        textProvider = uiModel.bgColor,
        title = uiModel.title,
        visible = uiModel.totalDiscount.isNotBlank(),
        quantity = uiModel.badge,
        flagsPrimary = uiModel.shouldShow,
        subtitle = uiModel.subtotal,
        label = uiModel.lottieUrl,
        primaryLabel = uiModel.totalDiscount,
        secondaryLabel = uiModel.voucherError,
        hasDiscount = if (uiModel.shouldShow) "NONE" else "GLOBAL",
        onPrimaryClick = onEvent,
        onDismiss = OpenCartRequestHandler(activity)
    )
}

