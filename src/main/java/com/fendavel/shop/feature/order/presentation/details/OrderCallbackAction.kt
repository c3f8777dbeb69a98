package com.fendavel.shop.feature.order.presentation.details

import order.detail.OrderDetailDataUiModel

/**
 * Invoking it passes state.orderId to onSelect, read at call time; a missing id is passed as 0.
 */
internal class OrderCallbackAction(
    private val onSelect: (Int) -> Unit,
    private val state: OrderDetailDataUiModel,
) : () -> Unit {
    override operator fun invoke() {
        onSelect(state.orderId ?: 0)
    }
}
