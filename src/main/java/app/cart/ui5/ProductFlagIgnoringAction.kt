/*
 * A no-op handler for a nullable category model and a checked flag, both ignored.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel

internal object ProductFlagIgnoringAction : Function2<CategoryDataUiModel?, Boolean, Unit> {
    override fun invoke(product: CategoryDataUiModel?, checked: Boolean) = Unit
}
