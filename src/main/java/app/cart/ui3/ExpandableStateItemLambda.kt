/*
 * Lazy-list item that draws a full-width, 10 dp tall blank spacer and writes each visibility
 * change reported through onVisibilityChanged into the shared expanded state, so composables
 * reading that state react to it.
 */
package app.cart.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.overlay.onVisibilityChanged
import widget.BlankSpace

class ExpandableStateItemLambda(
    private val expanded: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The current Android context is read here because onVisibilityChanged requires it.
        val context = LocalContext.current
        val initialModifier = Modifier.fillMaxWidth().height(10.dp)
        // Keying remember on expanded keeps one callback instance across recompositions and builds
        // a new one only when a different MutableState is passed in.
        val onVisibilityChange = remember(expanded) {
            { visible: Boolean -> expanded.value = visible }
        }
        BlankSpace(initialModifier.onVisibilityChanged(context, onVisibilityChange))
    }
}
