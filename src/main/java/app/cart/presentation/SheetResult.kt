/*
 * Sheet outcomes: Loading, Empty, Error with a message, and Success with a product id, a cart item
 * and sheet contents, each defaulting to zero or empty.
 */
package app.cart.presentation

import app.cart.model.Cart
import app.ui.model.SheetContent

sealed class SheetResult {
    data class Success(
        val productId: Int = 0,
        val product: Cart = Cart(),
        val sheetContents: List<SheetContent> = listOf()
    ) :
        SheetResult()

    class Error(val message: String) : SheetResult()
    object Loading : SheetResult()
    object Empty : SheetResult()
}
