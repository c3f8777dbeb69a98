/*
 * Draws the category chip at a given list index, marks it selected when its id matches the
 * selected category's id, and wires its click to a selection action that is remembered per view
 * model and category.
 */
package app.category.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import category.SubCategoryViewModel
import chip.ChipByType
import chip.ChipType
import com.fendavel.shop.data.product.model.CategoryDataModel

class CategoryItemsContent(
    private val categories: List<CategoryDataModel>,
    private val selectedCategory: CategoryDataModel?,
    private val viewModel: SubCategoryViewModel
) {
    @Composable
    operator fun invoke(index: Int) {
        val category = categories[index]
        // A null selectedCategory leaves every chip unselected.
        val isSelected = selectedCategory?.let { it.categoryId == category.categoryId } == true
        val name = category.categoryName.orEmpty()
        ChipByType(
            type = ChipType.Default,
            isSelected = isSelected,
            text = name,
            onClick = remember(viewModel, category) { SelectCategoryAction(viewModel, category) }
        )
    }
}
