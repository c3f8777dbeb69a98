/*
 * Creates a TimerSingleView for a given Context that counts down to targetTimeMillis with no clock
 * icon. When the timer finishes, it sets the shared flag to true.
 */
package app.payment.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.timer.TimerSingleView
import java.util.Calendar
import java.util.Date

class CountdownTimerFactory(
    private val targetTimeMillis: Long,
    private val flag: MutableState<Boolean>
) : (Context) -> TimerSingleView {
    override fun invoke(context: Context): TimerSingleView {
        val view = TimerSingleView(context)
        view.showClockIcon = false
        view.timerVariant = 6
        // The epoch milliseconds go through Date into a Calendar in the default time zone, the
        // type targetDate takes.
        val calendarInstance = Calendar.getInstance()
        calendarInstance.setTime(Date(targetTimeMillis))
        view.targetDate = calendarInstance
        view.onFinish = SetFlagTrueAction(flag)

        return view
    }
}
