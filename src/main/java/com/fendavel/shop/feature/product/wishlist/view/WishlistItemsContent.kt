package com.fendavel.shop.feature.product.wishlist.view

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import format.formatValue
import model.CartBottomBarUiModel
import widgets.BlocCommerceCartBottomBar

/**
 * Draws the cart bottom bar from the latest bottom bar model. The bar's minimum scroll height is
 * passed up through onScrollHeightChange.
 */
internal class WishlistItemsContent(
    private val onScrollHeightChange: (Dp) -> Unit,
    private val bottomBarInfo: State<CartBottomBarUiModel>,
    private val activity: WishlistActivity,
) {
    @Composable
    operator fun invoke() {
        // Reading value here subscribes this composable to bottomBarInfo, so it recomposes
        // whenever the model changes.
        val uiModel = bottomBarInfo.value
        BlocCommerceCartBottomBar(
            loyaltyLocationId = formatValue(uiModel.loyaltyLocationId),
            locationTypeLabelText = uiModel.locationTypeLabelText,
            remainingQty = uiModel.remainingQty,
            isTwentyOne = uiModel.isTwentyOne,
            productGrammationLabel = uiModel.productGrammationLabel,
            volumeValue = uiModel.productVolume,
            weightValue = uiModel.productWeight,
            onMinimumScrollHeightChange = onScrollHeightChange
        ) {
            // The bar's trailing action opens the cart screen.
            CartEventHandler(activity)()
        }

    }
}
