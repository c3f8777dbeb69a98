/*
 * Schedules and cancels one-shot broadcasts to AlarmReceiver through the system AlarmManager. The
 * flashSaleId serves as the PendingIntent request code, so scheduling and cancelling address the
 * same alarm. scheduleAlarm packs the id, location and isSuper flag into the intent and picks an
 * alarm call by API level. cancelAlarm looks up the matching PendingIntent without creating one.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import com.fendavel.shop.core.alarm.AlarmReceiver

class DefaultAlarmScheduler(val alarmScheduler: AlarmManagerWrapper) : AlarmScheduler {

    override fun cancelAlarm(flashSaleId: Int) {
        val intent = Intent(alarmScheduler.context, AlarmReceiver::class.java)
        // With FLAG_NO_CREATE, getBroadcast returns null when no matching PendingIntent exists,
        // for example after the one-shot alarm has already fired, and the method then returns
        // without touching AlarmManager.
        val flag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        // Extras take no part in PendingIntent matching, so this bare intent with the same request
        // code finds the one scheduleAlarm created.
        val pendingIntent = PendingIntent.getBroadcast(
            alarmScheduler.context,
            flashSaleId,
            intent,
            flag
        ) ?: return

        alarmScheduler.alarmManager?.cancel(pendingIntent)
    }

    override fun scheduleAlarm(
        flashSaleId: Int,
        locationId: String,
        isSuper: Boolean?,
        triggerTime: Long
    ) {
        val intent = Intent(alarmScheduler.context, AlarmReceiver::class.java).apply {
            putExtra("flashSaleId", flashSaleId)
            putExtra("locationId", locationId)
            putExtra("isSuper", isSuper)
        }

        val flag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getBroadcast(
            alarmScheduler.context,
            flashSaleId,
            intent,
            flag
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This is true only when the manager exists and reports that exact alarms are not
            // permitted, and then an inexact alarm is set instead. A null manager gives false and
            // falls through to the branch below, where the safe calls do nothing.
            val canScheduleAlarm = alarmScheduler.alarmManager?.canScheduleExactAlarms() == false
            if (canScheduleAlarm) {
                // Every branch fires 2 000 ms after triggerTime on the wall clock and wakes the
                // device; for example, 10_000 becomes 12_000.
                alarmScheduler.alarmManager?.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime + 2_000,
                    pendingIntent
                )
                return
            }
        }
        // setExactAndAllowWhileIdle needs API 23, so older devices use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmScheduler.alarmManager?.let {
                it.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime + 2_000,
                    pendingIntent
                )
            }
        } else {
            alarmScheduler.alarmManager?.setExact(
                AlarmManager.RTC_WAKEUP,
                triggerTime + 2_000,
                pendingIntent
            )
        }
    }
}
