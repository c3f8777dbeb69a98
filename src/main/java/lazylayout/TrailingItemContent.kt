/*
 * Mirrors LeadingItemContent on the other axis: the Box fills the parent's height instead of its
 * width, then wraps its content, with the same fling handler and pager-backed index provider.
 */
package lazylayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

class TrailingItemContent(
    private val nestedScrollConnection: NestedScrollFlingHandler,
    private val content: @Composable (IndexProvider, Int) -> Unit,
    private val state: StateIndexProvider,
) {

    @Composable
    operator fun LazyItemScope.invoke(itemIndex: Int) {
        Box(
            modifier = Modifier.nestedScroll(nestedScrollConnection).fillParentMaxHeight(1f).wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // content gets the pager's index provider, so it can read the current page next to its
            // own itemIndex.
            content(state, itemIndex)
        }
    }
}
