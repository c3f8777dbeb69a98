/*
 * Animates a lazy list to its top, first jumping to item 5 when more than five items exist.
 */
package app.compose.singletons

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun HelperContentCoroutine(listState: LazyListState, listSize: State<Int>) {
    if (listSize.value > 5) {
        listState.scrollToItem(5, 0)
    }
    listState.animateScrollToItem(0, 0)
}
