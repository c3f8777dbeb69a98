package spotlight.overlay

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize

/**
 * Places the highlight content against the highlighted target: [calculateBounds] gives the room
 * for it, [verticalPosition] its top within the container.
 */
interface SpotlightPositioner {

    fun calculateBounds(target: IntRect, containerSize: IntSize, enabled: Boolean): IntRect

    fun verticalPosition(height: Int, containerHeight: Int): Int

    /** The content goes under the target, aligned across the target's width. */
    object Below : SpotlightPositioner {

        override fun calculateBounds(target: IntRect, containerSize: IntSize, enabled: Boolean): IntRect {
            // The room runs from the target's bottom to the container's bottom, never negative.
            val top = target.bottom.coerceIn(0, containerSize.height)
            // Enabled keeps the room inside the container's width, so the content stays on screen.
            return if (enabled) {
                IntRect(
                    target.left.coerceIn(0, containerSize.width),
                    top,
                    target.right.coerceIn(0, containerSize.width),
                    containerSize.height
                )
            } else {
                IntRect(target.left, top, target.right, containerSize.height)
            }
        }

        // The room ends at the container's bottom, so its top is the container height less its own.
        override fun verticalPosition(height: Int, containerHeight: Int): Int = containerHeight - height
    }
}
