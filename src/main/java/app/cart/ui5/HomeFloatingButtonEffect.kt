/*
 * Lets a floating button be dragged within its pointer-input area and snaps it to the nearer
 * horizontal edge on release. invoke reads the area size once and hands it, with the shared
 * MutableState offsets, to two handlers. DragOffsetAction adds each drag delta and clamps it.
 * SnapOffsetAction then overwrites the X offset when the drag ends. Both write the same state, so
 * whatever reads offsetXPx and offsetYPx follows every change.
 */
package app.cart.ui5

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs

class HomeFloatingButtonEffect(
    private val screenWidth: Int,
    private val offsetXPx: MutableState<Float>,
    private val buttonSizePx: Int,
    private val offsetYPx: MutableState<Float>
) : suspend (PointerInputScope) -> Unit {

    override suspend operator fun invoke(scope: PointerInputScope) {
        val size = scope.size

        scope.detectDragGestures(
            onDragEnd = HomeFloatingButtonEffect.SnapOffsetAction(size, screenWidth, offsetXPx),
            onDrag = HomeFloatingButtonEffect.DragOffsetAction(size, screenWidth, buttonSizePx, offsetXPx, offsetYPx)
        )
    }

    class SnapOffsetAction(
        private val size: IntSize,
        private val screenWidth: Int,
        private val offsetXPx: MutableState<Float>
    ) : () -> Unit {

        override operator fun invoke() {
            // Example: a width of 1000 and a screenWidth of 200 give maxXPx 800. An offset of 500
            // is 300 from max and 500 from min, so it moves to 800. A tie at 400 stays at 0,
            // because the comparison is strict.
            val maxXPx = size.width.toFloat() - screenWidth
            val minXPx = 0f
            // Snap to whichever horizontal edge is closer.
            val targetX = if (abs(offsetXPx.value - minXPx) > abs(offsetXPx.value - maxXPx)) {
                maxXPx
            } else {
                minXPx
            }
            offsetXPx.value = targetX
        }
    }

    class DragOffsetAction(
        private val size: IntSize,
        private val screenWidth: Int,
        private val buttonSizePx: Int,
        private val offsetXPx: MutableState<Float>,
        private val offsetYPx: MutableState<Float>
    ) : (PointerInputChange, Offset) -> Unit {

        override operator fun invoke(x: PointerInputChange, change: Offset) {
            val maxXPx = size.width.toFloat() - screenWidth
            // minOf/maxOf keep the range valid when maxXPx is negative: a width of 100 and a
            // screenWidth of 200 give -100..0. This matters because coerceIn throws when its
            // minimum exceeds its maximum.
            offsetXPx.value = (change.x + offsetXPx.value).coerceIn(minOf(0f, maxXPx), maxOf(0f, maxXPx))

            val maxYPx = size.height.toFloat() - buttonSizePx
            // The vertical clamp works the same way, using buttonSizePx as the subtracted extent.
            offsetYPx.value = (change.y + offsetYPx.value).coerceIn(minOf(0f, maxYPx), maxOf(0f, maxYPx))
        }
    }
}
