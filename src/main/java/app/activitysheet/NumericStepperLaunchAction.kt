/*
 * On each invoke, starts a coroutine in scope that runs StepperDecrementEffect with both
 * callbacks, the start value and the shared count state. invoke returns before the effect
 * finishes.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NumericStepperLaunchAction(
    private val scope: CoroutineScope,
    private val startValue: Int,
    private val onIncrement: (Int) -> Unit,
    private val onDecrement: (Int) -> Unit,
    private val count: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Arguments are positional, so their order has to match the parameters of
            // StepperDecrementEffect.
            StepperDecrementEffect(
                onIncrement,
                startValue,
                onDecrement,
                count
            )
        }
    }
}
