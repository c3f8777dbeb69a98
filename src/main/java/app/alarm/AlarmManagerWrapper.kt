/*
 * Holds a context and its alarm service, which is null when the lookup yields no AlarmManager.
 */
package app.alarm

import android.app.AlarmManager
import android.content.Context

class AlarmManagerWrapper(val context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
}
