/*
 * Lazy-list item body that renders the current sort option through SortOptionItem, passing along
 * the captured selection callback. When the State holds null, nothing is emitted.
 */
package app.cart.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import filter.SortOption

internal class SelectedItemSection(
    private val changedFlags: Int,
    private val selectedItem: State<SortOption?>,
    private val onSelectionChanged: (SortOption, Boolean) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Uses the same skip rule as the section header: when changed masked with 0x51 equals 16
        // and the composer can skip, the body is skipped.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags are changedFlags shifted right by six and masked with 0x380. For example,
            // 4096 becomes 64, which falls outside the mask and gives 0, while 32768 becomes 512
            // and is kept.
            selectedItem.value?.let { option ->
                SortOptionItem(
                    option,
                    null,
                    onSelectionChanged,
                    composer,
                    ((changedFlags shr 6) and 0x380) or 0,
                    2,
                )
            }
        }
    }
}
