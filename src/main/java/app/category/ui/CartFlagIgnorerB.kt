/*
 * Accepts one CategoryDataUiModel, ignores it, and returns Unit with no state.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object CartFlagIgnorerB : (CategoryDataUiModel) -> Unit {
    override fun invoke(category: CategoryDataUiModel) {}
}
