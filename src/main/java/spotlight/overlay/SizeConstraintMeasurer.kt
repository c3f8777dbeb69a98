/*
 * Contract for fitting a size under a maximum and bounding integer rectangles by constraints.
 */
package spotlight.overlay

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect

interface SizeConstraintMeasurer {

    fun fitSize(maxSize: Int, size: Int): Int

    fun constrainBounds(bounds: IntRect, constraints: Constraints, clampToOrigin: Boolean): IntRect
}
