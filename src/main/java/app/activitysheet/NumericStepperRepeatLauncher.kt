/*
 * Launches NumericStepperRepeatJob in scope on each invoke. By position, startValue becomes the
 * job's maxValue, onIncrement its onChanged, onDecrement its onLimitReached, and count the shared
 * counter.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NumericStepperRepeatLauncher(
    private val scope: CoroutineScope,
    private val startValue: Int,
    private val onIncrement: (Int) -> Unit,
    private val onDecrement: (Int) -> Unit,
    private val count: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            NumericStepperRepeatJob(
                startValue,
                onIncrement,
                onDecrement,
                count
            )
        }
    }
}
