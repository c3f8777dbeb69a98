/*
 * Two-argument singleton callback (category item, Boolean) with an empty body.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object ItemBoolConsumerK : Function2<CategoryDataUiModel, Boolean, Unit> {
    override fun invoke(p1: CategoryDataUiModel, p2: Boolean) {}
}
