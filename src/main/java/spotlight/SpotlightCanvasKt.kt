package spotlight

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

/**
 * Shows the content in a box, with the current highlight drawn on top of it.
 */
@Composable
fun spotlightCanvas(
    canvasState: SpotlightCanvasState,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Runs after each successful composition, resetting size every time.
    SideEffect { canvasState.size.value = DpSize.Unspecified }
    Box(modifier = modifier) {
        content()
        // Invoked after content, so the highlight draws on top.
        canvasState.highlight.value?.invoke()
    }
}
