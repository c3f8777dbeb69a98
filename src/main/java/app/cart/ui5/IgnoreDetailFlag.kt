/*
 * A singleton callback over a CategoryDataUiModel and a Boolean that does nothing when invoked.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreDetailFlag : Lambda<Unit>(2), Function2<CategoryDataUiModel, Boolean, Unit> {
    override fun invoke(detail: CategoryDataUiModel, flag: Boolean) {}
}
