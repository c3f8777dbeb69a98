/*
 * Shows the content of the order's lateTicker as a note banner. If there is no ticker or no
 * content, an empty string is passed instead.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.order.detail.renderNoteBanner
import order.detail.OrderDetailDataUiModel

class OrderTrackingNumberSection(
    private val order: OrderDetailDataUiModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        renderNoteBanner(
            content = order.lateTicker?.tickerContent ?: ""
        )
    }

}
