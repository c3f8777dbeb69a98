/*
 * Wraps a select callback so each category it receives is first passed with index + 1 to
 * withPositionOnScreen.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

class IndexedSelectCallback(private val onSelect: (CategoryDataUiModel) -> Unit, private val index: Int) : (CategoryDataUiModel) -> Unit {
    override fun invoke(category: CategoryDataUiModel) {
        onSelect(CategoryDataUiModel.withPositionOnScreen(category, index + 1))
    }
}
