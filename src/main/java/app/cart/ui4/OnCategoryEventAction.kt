/*
 * Each call posts CategoryEvent.CloseEvent into the view model's errorEvents through setValue.
 */
package app.cart.ui4

import app.productcategory.async.ProductCategoryViewModel
import app.productcategory.async.CategoryEvent

internal class OnCategoryEventAction(
    private val viewModel: ProductCategoryViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.errorEvents.setValue(CategoryEvent.CloseEvent)
    }
}
