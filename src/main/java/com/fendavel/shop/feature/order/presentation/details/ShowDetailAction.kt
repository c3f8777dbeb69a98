/*
 * Click callback that sends the PlatformFeeBottomSheet state for the bound item's platformFee to
 * onEvent.
 */
package com.fendavel.shop.feature.order.presentation.details

import order.detail.OrderDetailDataUiModel

class ShowDetailAction(
    private val onEvent: (BottomSheetState) -> Unit,
    private val item: OrderDetailDataUiModel
) : Function0<Unit> {
    override fun invoke() {
        onEvent(BottomSheetState.PlatformFeeBottomSheet(item.platformFee))
    }
}
