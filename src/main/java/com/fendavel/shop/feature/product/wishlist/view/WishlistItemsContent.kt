/*
 * Renders the cart bottom bar from the latest voucher UI model and sends its content click to the
 * cart screen.
 */
package com.fendavel.shop.feature.product.wishlist.view

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import alerts.CartBottomBar
import app.customer.address.VoucherGimmickUiModel

internal class WishlistItemsContent(
    private val onScrollHeightChange: (Dp) -> Unit,
    private val bottomBarInfo: State<VoucherGimmickUiModel>,
    private val activity: WishlistActivity,
) {
    @Composable
    operator fun invoke() {
        val uiModel = bottomBarInfo.value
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
            onPrimaryClick = onScrollHeightChange
        ) {
            // A new cart handler is created and invoked on each click.
            CartEventHandler(activity)()
        }

    }
}
