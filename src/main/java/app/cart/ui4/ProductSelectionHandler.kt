/*
 * Handles a category chip toggle: it clears the product loading flag, forwards the selection to
 * the filter view model, and then reports the id to onSelected.
 */
package app.cart.ui4

import app.filter.FilterViewModel
import app.productcategory.async.ProductSubCategoryViewModel

internal class ProductSelectionHandler(
    private val viewModel: ProductSubCategoryViewModel,
    private val categoryViewModel: FilterViewModel,
    private val onSelected: (Int) -> Unit
) : (Int, Boolean) -> Unit {
    override fun invoke(categoryId: Int, isSelected: Boolean) {
        // With this flag false, CategoryScreenEffect2 skips rebuilding the chip list.
        viewModel.isLoadingState.value = false
        categoryViewModel.selectCategory(categoryId, isSelected)
        onSelected(categoryId)
    }
}
