/*
 * A shared singleton Function1 over CategoryDataUiModel whose invoke body is empty.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreDetailOneC : Lambda<Unit>(1), Function1<CategoryDataUiModel, Unit> {
    override fun invoke(detail: CategoryDataUiModel) {}
}
