/*
 * A lazy list item that builds a driver model from the order's optional driver and shows it in
 * OrderDriverCard with the order's tipping value. The three incoming callbacks are each wrapped in
 * an adapter that is remembered and keyed on its own callback. That keeps the card's arguments
 * stable across recompositions unless a callback changes. The card is editable only while the
 * order is neither completed nor cancelled.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.fendavel.shop.data.orderdata.model.OrderStatus
import app.order.ui2.OrderDriverCard
import order.detail.OrderFenmeRixModel
import order.detail.OrderDetailDataUiModel

class OrderDetailsItem(
    val itemData: OrderDetailDataUiModel.OrderDriver?,
    val order: OrderDetailDataUiModel,
    val onFieldChanged: (String) -> Unit,
    changed: Int,
    val onNoteChanged: (String) -> Unit,
    val onPairChanged: (String, String) -> Unit,
    changed1: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // A missing driver gives id 0.
            val driverId = itemData?.orderDriverId ?: 0
            // With itemData null, every text field falls back to an empty string, so OrderDriverCard
            // always gets a complete model.
            val driver = OrderFenmeRixModel(
                itemData?.orderDriverName ?: "",
                itemData?.orderDriverNumber ?: "",
                driverId,
                itemData?.orderDriverPlateNumber ?: "",
                itemData?.orderDriverImage ?: "",
                itemData?.orderDriverNote ?: ""
            )
            // The tipping value comes from the order, not from the driver.
            val tipping = order.orderTipping

            // Each wrapper has its own remembered group. The three groups run in a fixed order, so
            // each slot lines up with the same callback on every composition.
            p2.startReplaceableGroup(1157296644)
            val fieldChanged = p2.changed(onFieldChanged)
            var fieldAction = p2.rememberedValue()
            if (fieldChanged || fieldAction == Composer.Empty) {
                fieldAction = ForwardStringAction(onFieldChanged)
                p2.updateRememberedValue(fieldAction)
            }
            p2.endReplaceableGroup()

            // The note callback uses StringCallbackAdapter rather than ForwardStringAction, so the
            // two string callbacks stay separate objects.
            p2.startReplaceableGroup(1157296644)
            val noteChanged = p2.changed(onNoteChanged)
            var noteAction = p2.rememberedValue()
            if (noteChanged || noteAction == Composer.Empty) {
                noteAction = StringCallbackAdapter(onNoteChanged)
                p2.updateRememberedValue(noteAction)
            }
            p2.endReplaceableGroup()

            // The pair callback is rebuilt only when a different onPairChanged is passed.
            p2.startReplaceableGroup(1157296644)
            val pairChanged = p2.changed(onPairChanged)
            var pairAction = p2.rememberedValue()
            if (pairChanged || pairAction == Composer.Empty) {
                pairAction = PairChangedAction(onPairChanged)
                p2.updateRememberedValue(pairAction)
            }
            p2.endReplaceableGroup()

            // The last argument is false when the status equals COMPLETED or CANCELLED, and true
            // for any other status, such as NEW_ORDER.
            OrderDriverCard(
                driver,
                tipping,
                fieldAction as (String) -> Unit,
                noteAction as (String) -> Unit,
                pairAction as (String, String?) -> Unit,
                !(order.orderStatus == OrderStatus.COMPLETED.status || order.orderStatus == OrderStatus.CANCELLED.status)
            )
        }
    }
}
