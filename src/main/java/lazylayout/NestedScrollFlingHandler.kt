package lazylayout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Absorbs leftover fling motion on enabled axes so it never reaches parent connections. Drag
 * scrolling passes through untouched.
 */
class NestedScrollFlingHandler(
    private val horizontalEnabled: Boolean,
    private val verticalEnabled: Boolean,
) : NestedScrollConnection {
    /**
     * Called before the child scrolls.
     *
     * Returns [Offset.Zero], so nothing is consumed here.
     */
    override fun onPreScroll(
        available: androidx.compose.ui.geometry.Offset,
        source: androidx.compose.ui.input.nestedscroll.NestedScrollSource,
    ): Offset {
        return Offset.Zero
    }

    /**
     * Called after the child has scrolled.
     *
     * For a [NestedScrollSource.Fling], the remaining [available] offset is consumed
     * on each enabled axis. Any other source consumes nothing.
     */
    override fun onPostScroll(
        consumed: androidx.compose.ui.geometry.Offset,
        available: androidx.compose.ui.geometry.Offset,
        source: androidx.compose.ui.input.nestedscroll.NestedScrollSource,
    ): Offset {
        return if (source == NestedScrollSource.Fling) {
            // Example: with only vertical enabled, available (5, 20) returns (0, 20), leaving x
            // for the parent.
            Offset(if (horizontalEnabled) available.x else 0f, if (verticalEnabled) available.y else 0f)
        } else {
            return Offset.Zero
        }
    }

    /**
     * Called before the child flings.
     *
     * Returns [Velocity.Zero], so nothing is consumed here.
     */
    override suspend fun onPreFling(available: Velocity): Velocity = Velocity.Zero

    /** Consumes the remaining fling velocity on each enabled axis. */
    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity {
        // Unlike onPostScroll, there is no source check here. Disabled axes return 0, so parents
        // still receive that velocity.
        return Velocity(if (horizontalEnabled) available.x else 0f, if (verticalEnabled) available.y else 0f)
    }
}
