/*
 * Wraps one lazy-list item in a Box that carries the fling handler's nested scroll connection,
 * fills the parent's width and then wraps its content, and passes the pager-backed index provider
 * plus the item's index to the supplied content.
 */
package lazylayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

class LeadingItemContent(
    private val nestedScrollConnection: NestedScrollFlingHandler,
    private val content: @Composable (IndexProvider, Int) -> Unit,
    private val state: StateIndexProvider,
) {

    @Composable
    operator fun LazyItemScope.invoke(itemIndex: Int) {
        // fillParentMaxWidth is callable only because invoke extends LazyItemScope.
        Box(
            modifier = Modifier
                .nestedScroll(nestedScrollConnection)
                .fillParentMaxWidth(1f)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            content(state, itemIndex)
        }
    }
}
