/*
 * Time slot fetch outcome: success with a slot model, idle, or failure message.
 */
package app.state

import app.customer.address.TimeSlotUiModel

sealed class TimeSlotState {
    data class Success(val timeSlot: TimeSlotUiModel) : TimeSlotState()
    object Idle : TimeSlotState()
    data class Fail(val message: String) : TimeSlotState()
}
