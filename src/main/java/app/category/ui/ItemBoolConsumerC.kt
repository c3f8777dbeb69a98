/*
 * Singleton callback taking a category item and a Boolean; does nothing.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object ItemBoolConsumerC : Function2<CategoryDataUiModel, Boolean, Unit> {
    override fun invoke(p1: CategoryDataUiModel, p2: Boolean) {}
}
