/*
 * Joins the index and the item's string form with an underscore into a key.
 */
package app.cart.list

import app.home.ui.ProductUiModel

object CartItemKeyFormatter : (Int, ProductUiModel) -> Any {

    override fun invoke(index: Int, items: ProductUiModel): Any {
        return "${index}_$items"
    }
}
