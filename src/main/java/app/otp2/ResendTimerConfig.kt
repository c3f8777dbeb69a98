/*
 * Sets up a TimerSingleView to count down 30 seconds from the moment it is invoked. It attaches
 * listeners for the last ten seconds, finish and tick, each built from one of the given states,
 * and clears resetState. Every call restarts the countdown.
 */
package app.otp2

import app.timer.TimerSingleView
import androidx.compose.runtime.MutableState
import java.util.Calendar

internal class ResendTimerConfig(
    private val last10SecState: MutableState<Boolean>,
    private val finishState: MutableState<Boolean>,
    private val resetState: MutableState<Boolean>,
    private val tickState: MutableState<Float>,
) : Function1<TimerSingleView, Unit> {
    override fun invoke(it: TimerSingleView) {
        val target = Calendar.getInstance()
        // Calendar.add carries the overflow into larger fields, so a call at 12:00:45 gives a
        // target of 12:01:15.
        target.add(Calendar.SECOND, 30)
        it.targetDate = target
        it.last10SecListener = ShowResendAction(last10SecState)
        it.onFinish = ShowTimerAction(finishState)
        resetState.value = false
        it.onTick = TimerSecondsTick(tickState)
    }
}
