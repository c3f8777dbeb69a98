/*
 * Suspending step that, when the scroll flag is set, scrolls the list by the stored offset's y
 * minus 900 pixels and then clears the flag.
 */
package app.cart.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

suspend fun ScrollToItemEffect(
    listState: LazyListState?,
    showScrollButton: MutableState<Boolean>,
    offsetState: MutableState<Offset>
) {
    if (showScrollButton.value) {
        listState?.let {
            // Example: y = 1200 scrolls forward by 300, while y = 500 scrolls back by 400.
            it.scrollBy(offsetState.value.y - 900)
        }
        // Cleared even when the list state is null, so the scroll is not attempted again.
        showScrollButton.value = false
    }
}
