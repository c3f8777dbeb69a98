/*
 * Accepts a nullable CategoryDataUiModel and a Boolean, and does nothing with either.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel

object HomeListItemFlagLambda : Function2<CategoryDataUiModel?, Boolean, Unit> {
    override fun invoke(a: CategoryDataUiModel?, b: Boolean) {}
}
