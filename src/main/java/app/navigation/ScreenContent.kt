/*
 * Declares two composable entry points: one draws a screen's content and sends events up, the
 * other draws a detail view.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kitchen.modifier.VelviVelAction
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.VelviVelEvent
import kitchen.modifier.ModifierItemBottomSheetState

interface ScreenContent {
    /**
     * bottomSheetState may be null here, while showDetail needs a non-null state.
     */
    @Composable
    fun showContent(
        modifier: Modifier,
        isExpanded: Boolean,
        bottomSheetState: VelviVelBottomSheetState?,
        onEvent: (event: VelviVelEvent) -> Unit,
    )

    @Composable
    fun showDetail(
        modifier: Modifier,
        bottomSheetState: ModifierItemBottomSheetState,
        onAction: (action: VelviVelAction) -> Unit,
    )
}
