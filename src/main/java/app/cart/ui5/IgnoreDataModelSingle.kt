/*
 * Accepts one category UI model and discards it without any effect.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel

internal object IgnoreDataModelSingle : Function1<CategoryDataUiModel, Unit> {
    override fun invoke(p1: CategoryDataUiModel) {
    }
}
