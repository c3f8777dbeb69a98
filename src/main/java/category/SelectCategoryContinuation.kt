/*
 * Applies a category selection to the view model's categories state. On the first selection it
 * builds the sub-category list, then it records the chosen category and writes the state back,
 * which publishes it.
 */
package category

import com.fendavel.shop.data.product.model.CategoryDataModel

class SelectCategoryContinuation(
    private val viewModel: SubCategoryViewModel,
    private val category: CategoryDataModel
) {

    fun invoke() {
        var newState = viewModel.categoriesState

        if (newState.selectedSubCategory == null) {
            // This is the children with nulls dropped, plus a renamed copy of the category as the
            // last entry. The first entry becomes selected, so with no children the copy is
            // selected.
            val subCategories = category.categoryChilds?.filterNotNull().orEmpty() + listOf(category.copy(categoryName = "Semua Produk"))
            newState = newState.copy(
                subCategories = subCategories,
                selectedSubCategory = subCategories.firstOrNull()
            )
        }

        newState = newState.copy(
            selectedCategory = category
        )

        viewModel.categoriesState = newState
    }

}
