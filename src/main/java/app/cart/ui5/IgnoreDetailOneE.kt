/*
 * A singleton one-argument callback for a CategoryDataUiModel that performs no work.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreDetailOneE : Lambda<Unit>(1), Function1<CategoryDataUiModel, Unit> {
    override fun invoke(detail: CategoryDataUiModel) {}
}
