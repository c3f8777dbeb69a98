/*
 * Accepts a category item or null and performs no action; returns Unit.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object SingleItemConsumerD : Function1<CategoryDataUiModel?, Unit> {
    override fun invoke(p1: CategoryDataUiModel?) {}
}
