/*
 * Draws the lazy-list entry at a given index with CategoryPicker, passing a select callback
 * wrapped to report that entry's position.
 */
package app.category.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.customer.address.CategoryDataUiModel

class CategoryItemsRenderer(
    private val items: List<CategoryDataUiModel>,
    private val onSelect: (CategoryDataUiModel) -> Unit,
    private val onToggle: (CategoryDataUiModel, Boolean) -> Unit,
) : @Composable
(LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val category = items[index]
        // Reused until onSelect or index changes; at index 0 the wrapped callback reports position
        // 1.
        val indexedOnSelect = remember(onSelect, index) { IndexedSelectCallback(onSelect, index) }
        CategoryPicker.renderPicker(
            index = index,
            category = category,
            onSelect = indexedOnSelect,
            onToggle = onToggle,
        )
    }
}
