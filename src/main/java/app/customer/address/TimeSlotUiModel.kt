/*
 * Holds a list of Day2 entries plus a totalDays count that is set separately from days.size.
 */
package app.customer.address

data class TimeSlotUiModel(
    val days: List<Day2> = listOf(),
    val totalDays: Int = 0
)
