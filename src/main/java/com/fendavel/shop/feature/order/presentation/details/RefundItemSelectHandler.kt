/*
 * Turns one selected index into onSelect(index, quantity), taking quantity from
 * orderItemProductQuantity through orZero.
 */
package com.fendavel.shop.feature.order.presentation.details

import order.detail.OrderDetailDataUiModel
import util.orZero

class RefundItemSelectHandler(
    private val onSelect: (Int, Int) -> Unit,
    private val item: OrderDetailDataUiModel
) : (Int) -> Unit {
    override fun invoke(i: Int) { onSelect(i, item.orderItemProductQuantity.orZero()) }
}
