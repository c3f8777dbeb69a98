/*
 * Posts false to the subcategory view model's loading state, then calls resetFilters on the filter
 * view model, in that order.
 */
package app.cart.ui4

import app.filter.FilterViewModel
import app.productcategory.async.ProductSubCategoryViewModel

internal class ResetAndFinishLambda(
    private val viewModel: ProductSubCategoryViewModel,
    private val dispatcher: FilterViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.isLoadingState.postValue(false)
        dispatcher.resetFilters()
    }
}
