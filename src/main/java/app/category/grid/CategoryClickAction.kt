/*
 * Click handler that reads categoryState.data only when invoked, so onCategoryClick gets the
 * current category, not one captured when the handler was built.
 */
package app.category.grid

import app.overlay.ImmutableData
import com.fendavel.shop.data.product.model.CategoryDataModel

internal class CategoryClickAction(
    private val onCategoryClick: (CategoryDataModel) -> Unit,
    private val categoryState: ImmutableData<CategoryDataModel>
) : () -> Unit {

    override fun invoke() {
        onCategoryClick(categoryState.data)
    }
}
