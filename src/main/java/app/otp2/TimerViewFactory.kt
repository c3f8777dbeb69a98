/*
 * Builds the countdown view for AndroidView so that it ends 30 seconds after creation. Its
 * last-ten-seconds, finish and tick callbacks write into the Compose state passed in, which is
 * shared with OtpScreen.
 */
package app.otp2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.timer.TimerSingleView
import java.util.Calendar

class TimerViewFactory(
    private val last10Sec: MutableState<Boolean>,
    private val finished: MutableState<Boolean>,
    private val timerExpired: MutableState<Boolean>,
    private val secondsLeft: MutableState<Float>
) : (Context) -> TimerSingleView {
    override fun invoke(context: Context): TimerSingleView {
        return TimerSingleView(context).apply {
            showClockIcon = false
            timerVariant = 4
            val targetDate = Calendar.getInstance()

            // The target comes from the clock when the view is created, so each newly created view
            // starts a fresh 30-second countdown.
            targetDate.add(Calendar.SECOND, 30)

            this.targetDate = targetDate
            last10SecListener = MarkLast10SecAction(last10Sec)
            onFinish = MarkFinishedAction(finished)
            // Clears any earlier expiry so that the screen's composition stops forcing the
            // finished and last-ten-seconds flags to false.
            timerExpired.value = false
            // Each tick updates secondsLeft, which drives OtpScreen's progress bar.
            onTick = TimerTickHandler(secondsLeft)
        }
    }
}
