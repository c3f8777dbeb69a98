package spotlight

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Rect

/**
 * A [SpotlightElement] placed on the canvas: [bounds] in pixels, padding and offset included.
 */
internal data class SpotlightLayoutInfo(
    val key: Any,
    val shape: SpotlightShape,
    val padding: PaddingValues,
    val bounds: Rect,
    val onClick: ((Any) -> Unit)?
)
