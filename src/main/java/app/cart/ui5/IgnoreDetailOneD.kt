/*
 * A no-op callback receiving one CategoryDataUiModel and returning Unit without using it.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreDetailOneD : Lambda<Unit>(1), Function1<CategoryDataUiModel, Unit> {
    override fun invoke(detail: CategoryDataUiModel) {}
}
