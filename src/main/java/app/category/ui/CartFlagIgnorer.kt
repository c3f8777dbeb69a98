/*
 * Singleton callback taking a CategoryDataUiModel; invoking it does nothing.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object CartFlagIgnorer : (CategoryDataUiModel) -> Unit {
    override fun invoke(category: CategoryDataUiModel) {}
}
