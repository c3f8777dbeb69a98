/*
 * One time slot: id, available quota, start and end timestamps, and a selection flag.
 */
package app.customer.address

data class Time(
    val availableQuota: Int = 0,
    val endTimestamp: Long = 0L,
    val id: Int = 0,
    val startTimestamp: Long = 0L,
    val isSelected: Boolean = false,
)
