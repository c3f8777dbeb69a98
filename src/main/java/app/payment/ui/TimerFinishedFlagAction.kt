/*
 * Sets the shared state flag to true; TimerTargetDateUpdater installs it as onFinish.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState

class TimerFinishedFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
