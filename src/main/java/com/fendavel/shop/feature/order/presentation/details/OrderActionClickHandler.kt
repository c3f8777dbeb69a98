/*
 * Click callback that asks the host to show the platform fee bottom sheet. The sheet carries the
 * fee of the order captured when this handler was made.
 */
package com.fendavel.shop.feature.order.presentation.details

import order.detail.OrderDetailDataUiModel

class OrderActionClickHandler(
    private val onClick: (BottomSheetState) -> Unit,
    private val order: OrderDetailDataUiModel
)  : () ->  Unit {
    override fun invoke() {
        onClick(
            BottomSheetState.PlatformFeeBottomSheet(order.platformFee)
        )
    }

}
