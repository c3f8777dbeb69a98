/*
 * Fetches the super time slots for a cart, maps each day and its slots into UI models and posts
 * them to notificationState, marking as selected the slot whose id matches the one stored in
 * preferences.
 */
package app.home.viewmodel

import app.customer.address.Day2
import app.customer.address.TimeSlotUiModel
import app.customer.address.TimeUiModel
import app.state.TimeSlotState

suspend fun HomeViewModel.fetchTimeSlotData(cartId: Int) {
    // The stored slot id is read once per successful response and every slot with an equal id gets
    // isSelected, e.g. a stored id of 12 against slots 11 and 12 selects only 12. A failure posts
    // Error with the exception message or an empty string.
    cartRepository.fetchSuperTimeSlots(
        cartId,
    ).fold(
        onSuccess = { timeSlotResponse ->
            val selectedSlotId = appPreference.getSelectedTimeSlotId()
            val timeSlotData = TimeSlotUiModel(
                days = timeSlotResponse.days.map { day ->
                    Day2(
                        date = day.date,
                        isOpen = day.isOpen,
                        listTime = day.listTime.map { time ->
                            TimeUiModel(
                                availableQuota = time.availableQuota,
                                endTimestamp = time.endTimestamp,
                                id = time.id,
                                startTimestamp = time.startTimestamp,
                                isSelected = (selectedSlotId == time.id),
                            )
                        },
                    )
                },
                totalDays = timeSlotResponse.totalDays,
            )

            notificationState.value = TimeSlotState.Success(
                timeSlotUiModel = timeSlotData,
            )
        },
        onFailure = { throwable ->
            notificationState.value = TimeSlotState.Error(
                message = throwable.message.orEmpty(),
            )
        },
    )
}
