/*
 * Renders the review-order button for a lazy list item; its click passes state.orderId to
 * onSelect. The click lambda is remembered, keyed on onSelect and state, so it is rebuilt only
 * when either of them changes.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import components.ReviewOrderButton
import order.detail.OrderDetailDataUiModel

@Composable
internal fun LazyItemScope.ReviewItemContent(
    onSelect: (Int) -> Unit,
    state: OrderDetailDataUiModel,
) {
    val action = remember(onSelect, state) {
        { onSelect(state.orderId) }
    }
    ReviewOrderButton(action)
}
