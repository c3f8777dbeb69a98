/*
 * Supplies the visible categories: a Success state's items mapped to UI models, minus hidden ones.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.CategoryDataUiModel
import app.state.CategoryState
import mapper.toCategoryDataUiModel

class VisibleCategoriesProvider(private val categoryState: State<CategoryState>) :
    Function0<List<CategoryDataUiModel>> {
    override fun invoke(): List<CategoryDataUiModel> {
        // Any other state, or null data or content, gives an empty list.
        val categories = (categoryState.value as? CategoryState.Success)
            ?.data?.content?.map { category -> category.toCategoryDataUiModel() } ?: emptyList()
        return categories.filterNot { it.isHidden }
    }
}
