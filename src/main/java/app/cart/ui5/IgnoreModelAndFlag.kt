/*
 * Takes a category UI model and a boolean; the empty body ignores both.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel

internal object IgnoreModelAndFlag : Function2<CategoryDataUiModel, Boolean, Unit> {
    override fun invoke(categoryDataUiModel: CategoryDataUiModel, bool: Boolean) {
    }
}
