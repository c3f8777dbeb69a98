/*
 * Contract for scheduling an alarm for a sale id at a trigger time, and for cancelling it by that
 * id.
 */
package app.alarm

interface AlarmScheduler {
    fun scheduleAlarm(
        flashSaleId: Int,
        locationId: String,
        isSuper: Boolean?,
        triggerTime: Long
    )

    fun cancelAlarm(
        flashSaleId: Int
    )
}
