/*
 * Captures every argument of QuantityEditorCompact at construction and replays them unchanged as a
 * no-argument composable, so the editor can be passed where a plain content slot is expected.
 */
package app.activitysheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * minValue and maxValue are forwarded as given, with no check here that value lies between them.
 */
class NumericStepperComposable(
    private val value: Int,
    private val modifier: Modifier,
    private val onDecrement: (Int) -> Unit,
    private val onIncrement: (Int) -> Unit,
    private val minValue: Int,
    private val maxValue: Int,
    private val onValueChanged: (Int) -> Unit,
    private val enabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        QuantityEditorCompact(
            value = value,
            modifier = modifier,
            onDecrement = onDecrement,
            onIncrement = onIncrement,
            minValue = minValue,
            maxValue = maxValue,
            onValueChanged = onValueChanged,
            enabled = enabled
        )
    }
}
