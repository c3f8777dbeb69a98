/*
 * Discards the category and Boolean it receives, so invoke has no effect.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal object CartFlagPairIgnorerB : (CategoryDataUiModel, Boolean) -> Unit {
    override fun invoke(category: CategoryDataUiModel, flag: Boolean) {}
}
