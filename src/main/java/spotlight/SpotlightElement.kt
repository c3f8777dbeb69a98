package spotlight

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * Represents a highlighted UI element.
 * @param key the identifier
 * @param shape the visible shape during spotlight mode
 * @param padding the surrounding padding
 * @param onClick the click action of the element
 * @param layout the position and size of the element
 */
internal data class SpotlightElement(
    val key: Any,
    val shape: SpotlightShape,
    val padding: PaddingValues,
    val layout: Layout,
    val onClick: ((Any) -> Unit)?
) {

    /**
     * The position and size of the element.
     */
    data class Layout(
        val offset: Offset,
        val size: Size
    )
}
