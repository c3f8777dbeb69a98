/*
 * Binds an item, possibly null, to a click callback so a no-argument click handler reports it.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel

internal class ItemClickAction(
    private val onClick: (CategoryDataUiModel?) -> Unit,
    private val item: CategoryDataUiModel?
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
