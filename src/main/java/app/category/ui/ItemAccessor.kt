package app.category.ui

import app.customer.address.CategoryDataUiModel

// Reads the item at the index; every item has no content type.
class ItemAccessor(private val items: List<CategoryDataUiModel>) : (Int) -> Nothing? {
    override fun invoke(index: Int): Nothing? {
        // An index outside the list throws here instead of returning null.
        items[index]
        return null
    }
}
