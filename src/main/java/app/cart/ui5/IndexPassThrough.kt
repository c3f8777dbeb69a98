/*
 * Ignores the model and returns the index. toInt truncates a fractional Number, so 2.7 becomes 2.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel

// Returns the item's index unchanged
internal object IndexPassThrough : Function2<Number, CategoryDataUiModel, Int> {
    override fun invoke(index: Number, uiModel: CategoryDataUiModel): Int = index.toInt()
}
