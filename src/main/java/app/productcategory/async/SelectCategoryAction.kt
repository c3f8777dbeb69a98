/*
 * Records a chosen parent category in the sub-category state. On first selection it also picks a
 * child, then publishes the result to both the LiveData and the stored state field.
 */
package app.productcategory.async

import com.fendavel.shop.data.product.model.CategoryDataModel

class SelectCategoryAction(
    private val viewModel: ProductSubCategoryViewModel,
    private val category: CategoryDataModel,
    private val categoryId: Int?
) {
    operator fun invoke() {
        viewModel.subCategoryState
            .run {
                // An existing child selection is kept, and only selectedCategory below is
                // replaced.
                if (selectedSubCategory != null) this
                else {
                    val childCategories = category.categoryChilds?.filterNotNull().orEmpty()
                    // With child ids [3, 5], categoryId 5 picks 5 and a null id picks 3; an id
                    // that isn't found leaves no selection.
                    val selectedSubCategory = if (categoryId != null) {
                        childCategories.find { it.categoryId == categoryId }
                    } else {
                        childCategories.firstOrNull()
                    }
                    // A given id publishes the parent category; otherwise cross-sell is reset and
                    // the chosen child is published instead.
                    if (categoryId != null) {
                        viewModel.selectedCategoryLiveData.value = category
                    } else {
                        viewModel.resetCrossSellState()
                        // falls back to an empty category when there are no children
                        viewModel.selectedCategoryLiveData.value = selectedSubCategory ?: CategoryDataModel()
                    }
                    copy(
                        subCategories = childCategories,
                        selectedSubCategory = selectedSubCategory
                    )
                }
            }
            .copy(selectedCategory = category)
            .also { state ->
                viewModel.subCategoryLiveData.value = state
                viewModel.subCategoryState = state
            }
    }
}
