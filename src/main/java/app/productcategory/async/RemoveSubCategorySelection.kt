/*
 * Clears the sub-category selection after resetting state and cross-sell data, then publishes the
 * result to both the LiveData and the stored field so they agree.
 */
package app.productcategory.async

class RemoveSubCategorySelection(
    private val viewModel: ProductSubCategoryViewModel
) {
    operator fun invoke() {
        viewModel.resetState()
        viewModel.resetCrossSellState()
        viewModel.subCategoryState
            .copy(selectedSubCategory = null)
            .also { state ->
                viewModel.subCategoryLiveData.value = state
                viewModel.subCategoryState = state
            }
    }
}
