package spotlight

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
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
    // Records the measured size of the canvas whenever it changes.
    val density = LocalDensity.current
    Box(modifier = modifier.onSizeChanged { canvasState.size.value = with(density) { DpSize(it.width.toDp(), it.height.toDp()) } }) {
        content()
        // Invoked after content, so the highlight draws on top.
        canvasState.highlight.value?.invoke()
    }
}
