/*
 * Returns true when h() on the state's scrollState gives zero or less.
 */
package app.cart.ui4

import app.productcategory.async.ProductGridState

class IsCartEmptyLambda(private val state: ProductGridState) : () -> Boolean {
    override fun invoke(): Boolean = state.scrollState.h() <= 0
}
