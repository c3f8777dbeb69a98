package app.cart.ui6

import app.cart.ui2.BottomSheetState

/**
 * Sends the schedule list to [onSchedule] as a delivery schedule info state.
 */
internal class ScheduleListLoaded(
    val onSchedule: (BottomSheetState) -> Unit,
) : (db0.a_2<Any?>) -> Unit {
    override fun invoke(scheduleList: db0.a_2<Any?>) {
        onSchedule(BottomSheetState.DeliveryScheduleInfo(scheduleList))
    }
}
