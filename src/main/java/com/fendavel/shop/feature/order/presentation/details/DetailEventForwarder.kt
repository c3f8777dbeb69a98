/*
 * Turns a tapped order line item into a SpecialNoteBottomSheet state and hands it to the onEvent
 * callback.
 */
package com.fendavel.shop.feature.order.presentation.details

import app.order.model.OrderLineItemsItemDataModel

class DetailEventForwarder(
    private val onEvent: (BottomSheetState) -> Unit
) : (OrderLineItemsItemDataModel) -> Unit {
    override fun invoke(item: OrderLineItemsItemDataModel) {
        onEvent(BottomSheetState.SpecialNoteBottomSheet(item))
    }
}
