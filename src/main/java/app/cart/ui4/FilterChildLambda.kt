/*
 * Handles a filter item toggle by posting false to the subcategory view model's loading state,
 * then selecting the item by name and id with the given value.
 */
package app.cart.ui4

import app.filter.FilterViewModel
import filter.FilterInputItem
import app.productcategory.async.ProductSubCategoryViewModel

internal class FilterChildLambda(
    private val viewModel: ProductSubCategoryViewModel,
    private val dispatcher: FilterViewModel
) : (FilterInputItem, Boolean) -> Unit {
    override fun invoke(filterChild: FilterInputItem, value: Boolean) {
        viewModel.isLoadingState.postValue(false)
        dispatcher.selectFilterItem(filterChild.name, filterChild.id, value)
    }
}
