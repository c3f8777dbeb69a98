/*
 * Supplies the item at a fixed list index through withPositionOnScreen with a one-based position,
 * so index 2 gets 3.
 */
package app.category.ui

import app.customer.address.CategoryDataUiModel
import kotlinx.collections.immutable.ImmutableList

internal class IndexedItemSupplier(
    private val items: ImmutableList<CategoryDataUiModel>,
    private val index: Int
) : () -> CategoryDataUiModel {
    override fun invoke(): CategoryDataUiModel {
        return CategoryDataUiModel.withPositionOnScreen(items[index], index + 1)
    }
}
