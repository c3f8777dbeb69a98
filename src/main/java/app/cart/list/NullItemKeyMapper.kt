package app.cart.list

import app.home.ui.ProductUiModel

class NullItemKeyMapper(
    items: List<ProductUiModel>,
) : (Int) -> Any? {

    private val items: List<ProductUiModel> = items

    // Every item has the same (null) content type; the lookup still checks the index.
    override fun invoke(index: Int): Any? {
        // Out-of-range indexes throw IndexOutOfBoundsException here instead of returning null.
        items[index]
        return null
    }
}
