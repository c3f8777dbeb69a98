/*
 * Ignores a category UI model and a boolean; invoking it does nothing.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel

internal object IgnoreDataModelFlag : Function2<CategoryDataUiModel, Boolean, Unit> {
    override fun invoke(categoryDataUiModel: CategoryDataUiModel, isLoading: Boolean) {
    }
}
