/*
 * Update counterpart of CountdownTimerFactory: it re-points an existing timer view at
 * targetTimeMillis and installs a finish action that sets the flag.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState
import app.timer.TimerSingleView
import java.util.Calendar
import java.util.Date

class TimerTargetDateUpdater(
    private val targetTimeMillis: Long,
    private val flag: MutableState<Boolean>
) : (TimerSingleView) -> Unit {
    override fun invoke(view: TimerSingleView) {
        val calendarInstance = Calendar.getInstance()
        calendarInstance.setTime(Date(targetTimeMillis))
        view.targetDate = calendarInstance
        view.onFinish = TimerFinishedFlagAction(flag)
        // Resetting after the new target is set clears a finished state left from an earlier
        // target.
        flag.value = false
    }
}
