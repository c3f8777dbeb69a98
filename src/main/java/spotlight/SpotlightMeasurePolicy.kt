/*
 * Measures a single child against bounds that SpotlightPositioner.Below computes from the config's
 * target and the full incoming maximum size, caps the child's height at the height of those
 * bounds, then hands the placeable, bounds and positioner to SpotlightPlacementBlock for
 * placement. The layout reports the maximum constraints as its own size.
 */
package spotlight

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import spotlight.overlay.SpotlightPositioner

/**
 * Measures content to the height of the spotlight bounds and fills the available space.
 */
class SpotlightMeasurePolicy(
    private val config: SpotlightModifierScope,
    private val enabled: Boolean,
    private val alignment: Alignment.Horizontal
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    private val layoutDefaults: SpotlightPositioner = SpotlightPositioner.Below

    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val containerSize = IntSize(constraints.maxWidth, constraints.maxHeight)
        val bounds = layoutDefaults.calculateBounds(config.target, containerSize, enabled)
        // Only maxHeight is narrowed, so width limits pass through unchanged. For example, bounds
        // with top 100 and bottom 160 allow the child at most 60 px of height.
        val placeable = measurable.measure(constraints.copy(maxHeight = bounds.bottom - bounds.top))
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val placementBlock = SpotlightPlacementBlock(
            placeable,
            bounds,
            alignment,
            measureScope,
            layoutDefaults,
            containerSize
        )
        return measureScope.layout(width, height, emptyMap(), placementBlock)
    }

}
