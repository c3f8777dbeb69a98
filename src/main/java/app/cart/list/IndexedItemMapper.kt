/*
 * Turns a list index into a lazy-list key by passing the index and the item at it to the
 * formatter; an out-of-range index throws.
 */
package app.cart.list

import app.home.ui.ProductUiModel

class IndexedItemMapper(
    formatter: CartItemKeyFormatter,
    items: List<ProductUiModel>
) : (Int) -> Any {

    private val formatter: (Int, ProductUiModel) -> Any = formatter
    private val items: List<ProductUiModel> = items

    override fun invoke(index: Int): Any {
        return formatter.invoke(
            index,
            items[index]
        )
    }
}
