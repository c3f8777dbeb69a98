/*
 * Renders one row of a lazy list, looked up by index in items, inside a Box. Tracked entries get a
 * modifier built with a DragOffsetListener over itemsOwner and itemsState. When scrollState.c() is
 * true, composing the first row calls onFirstItem. Composing the last row of visibleItems calls
 * onLastItem, but only in a non-reversed list.
 */
package app.compose.singletons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.c_2
import c0.k0_2
import model.Entry
import model.EntryKind
import model.ListItem
import owner.ItemsOwner
import u0.p1_2

class ItemListContent(
    val items: List<ListItem>,
    val itemsOwner: ItemsOwner,
    val itemsState: p1_2,
    val itemContent: @Composable (item: ListItem) -> Unit,
    val scrollState: k0_2,
    val onFirstItem: () -> Unit,
    val isReversed: Boolean,
    val visibleItems: List<ListItem>,
    val onLastItem: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        // only tracked entries report their layout to the owner
        val m = if (item is Entry && item.kind == EntryKind.TRACKED) {
            c_2.a(Modifier, DragOffsetListener(itemsOwner, itemsState))
        } else {
            Modifier
        }

        Box(modifier = m) {
            itemContent(item)

            // These callbacks run during composition, so they fire again each time this row
            // recomposes while the condition holds.
            if (index == 0 && scrollState.c()) {
                onFirstItem()
            }
            // With five visible items this fires at index 4; the last-item check uses
            // visibleItems, not items.
            if (!isReversed && index == visibleItems.lastIndex && visibleItems.isNotEmpty() && scrollState.c()) {
                onLastItem()
            }
        }
    }
}
