/*
 * Callback of a category and a Boolean whose invoke body is empty.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object CartFlagPairIgnorer : (CategoryDataUiModel, Boolean) -> Unit {
    override fun invoke(category: CategoryDataUiModel, flag: Boolean) {}
}
