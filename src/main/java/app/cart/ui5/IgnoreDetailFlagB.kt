/*
 * A stateless two-argument callback taking a CategoryDataUiModel and a Boolean, both ignored on
 * each call.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreDetailFlagB : Lambda<Unit>(2), Function2<CategoryDataUiModel, Boolean, Unit> {
    override fun invoke(detail: CategoryDataUiModel, flag: Boolean) {}
}
