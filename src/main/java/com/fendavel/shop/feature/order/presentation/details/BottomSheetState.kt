/*
 * Models which bottom sheet is shown: none, a platform fee sheet holding its fee, or a special
 * note sheet holding one line item.
 */
package com.fendavel.shop.feature.order.presentation.details

import order.detail.OrderDetailDataUiModel
import app.order.model.OrderLineItemsItemDataModel

/**
 * Sealed, so an exhaustive when over these states needs no else branch.
 */
sealed class BottomSheetState {
    object HiddenState : BottomSheetState()
    data class PlatformFeeBottomSheet(val platformFee: OrderDetailDataUiModel.PlatformFee): BottomSheetState()
    data class SpecialNoteBottomSheet(val orderLineItem: OrderLineItemsItemDataModel): BottomSheetState()
}
