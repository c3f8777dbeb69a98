/*
 * Stateless category-item and Boolean callback whose invocation has no effect.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object ItemBoolConsumerF : Function2<CategoryDataUiModel, Boolean, Unit> {
    override fun invoke(p1: CategoryDataUiModel, p2: Boolean) {}
}
