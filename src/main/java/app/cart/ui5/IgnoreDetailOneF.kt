/*
 * A stateless Function1 taking a CategoryDataUiModel, with an empty invoke and no effect.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreDetailOneF : Lambda<Unit>(1), Function1<CategoryDataUiModel, Unit> {
    override fun invoke(detail: CategoryDataUiModel) {}
}
