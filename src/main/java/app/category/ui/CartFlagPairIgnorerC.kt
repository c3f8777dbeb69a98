/*
 * Stateless singleton for (CategoryDataUiModel, Boolean) callbacks that performs no work.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object CartFlagPairIgnorerC : (CategoryDataUiModel, Boolean) -> Unit {
    override fun invoke(category: CategoryDataUiModel, flag: Boolean) {}
}
