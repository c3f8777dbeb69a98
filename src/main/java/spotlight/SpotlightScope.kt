package spotlight

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier

/**
 * Receiver of the content of [Spotlight]: marks a composable as an element the spotlight can
 * highlight.
 */
interface SpotlightScope {
    fun createModifier(
        shape: SpotlightShape,
        padding: PaddingValues,
        onClick: ((Any) -> Unit)?
    ): Modifier
}
