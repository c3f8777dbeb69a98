/*
 * Draws one chip per lazy-list index, marked selected when the item's categoryId equals the
 * state's selected subcategory id; clicks report the item and that flag.
 */
package app.cart.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.productcategory.async.SubCategoriesState
import chat.ui.compose.Chips
import com.fendavel.shop.data.product.model.CategoryDataModel

/**
 * Renders category chips with a per-item click callback.
 */
class CategoryItemsRenderer(
    private val items: List<CategoryDataModel>,
    private val state: SubCategoriesState,
    private val onItemClick: (CategoryDataModel, Boolean) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Index must be within items or this throws.
        val item = items[index]
        val isSelected = item.categoryId == state.selectedSubCategory?.categoryId

        // Keyed remember rebuilds the click lambda only when callback, item or flag changes.
        Chips.ChipByType(
            style = Chips.ChipStyle.Default,
            isSelected = isSelected,
            text = item.categoryName ?: "",
            onChipClick = remember(onItemClick, item, isSelected) {
                { onItemClick(item, isSelected) }
            }
        )
    }
}
