/*
 * At drag end, reports a final offset built from the last stored step and the start value.
 */
package app.banner

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref.FloatRef

internal class DragSettleCallback(
    private val offsetRef: FloatRef,
    private val startOffset: Float,
    private val onOffsetChange: (Dp) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val current = offsetRef.element
        // With a start of 360, a step of -10 reports 350, and a step of 10 reports -350.
        if (current < 0f) {
            onOffsetChange((startOffset + current).dp)
        } else {
            onOffsetChange((-(startOffset - current)).dp)
        }
    }
}
