/*
 * Returns IndexPassThrough's result, which is the index itself. Reading items[index] first throws
 * for an out-of-range index.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel

internal class IndexedItemMapper(
    private val itemContent: IndexPassThrough,
    private val items: List<CategoryDataUiModel>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return itemContent(index, items[index])
    }
}
