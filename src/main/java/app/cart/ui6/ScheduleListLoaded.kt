package app.cart.ui6

import app.cart.ui2.BottomSheetState

/**
 * Sends the schedule list to [onSchedule] as a delivery schedule info state.
 */
internal class ScheduleListLoaded(
    val onSchedule: (BottomSheetState) -> Unit,
) : (kotlinx.collections.immutable.ImmutableList<com.fendavel.shop.data.cart.model.DeliveryListItemModel>) -> Unit {
    override fun invoke(scheduleList: kotlinx.collections.immutable.ImmutableList<com.fendavel.shop.data.cart.model.DeliveryListItemModel>) {
        onSchedule(BottomSheetState.DeliveryScheduleInfo(scheduleList))
    }
}
