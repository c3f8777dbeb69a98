/*
 * A stateless one-argument callback that receives a CategoryDataUiModel and ignores it.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreOneDetail : Lambda<Unit>(1), Function1<CategoryDataUiModel, Unit> {
    override fun invoke(detail: CategoryDataUiModel) {}
}
