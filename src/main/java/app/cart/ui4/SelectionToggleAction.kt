/*
 * Copies the category list state with the new shouldShow value and writes it to both the LiveData
 * and the stored field, so observers and later reads see the same state.
 */
package app.cart.ui4

import app.productcategory.async.ProductCategoryViewModel

class SelectionToggleAction(
    private val viewModel: ProductCategoryViewModel
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        val currentState = viewModel.categoryListState
        val updatedState = currentState.copy(shouldShow = isSelected)
        viewModel.categoryListLiveData.value = updatedState
        viewModel.categoryListState = updatedState
    }
}
