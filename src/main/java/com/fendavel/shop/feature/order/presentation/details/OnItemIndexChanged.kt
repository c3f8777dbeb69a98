/*
 * Lets a caller that supplies only an index drive the two-argument onChange. The order's id, after
 * orZero, becomes the second argument.
 */
package com.fendavel.shop.feature.order.presentation.details

import util.orZero
import order.detail.OrderDetailDataUiModel

class OnItemIndexChanged(
    private val onChange: (Int, Int) -> Unit,
    private val order: OrderDetailDataUiModel
): Function1<Int, Unit> {
    override fun invoke(index: Int) {
        onChange(
            index,
            order.orderId.orZero()
        )
    }

}
