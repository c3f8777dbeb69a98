/*
 * Returns the state's isEmpty flag, read again on every call.
 */
package app.cart.ui4

import app.productcategory.async.ProductGridState

class ReadCartStateLambda(private val state: ProductGridState) : () -> Boolean {
    override fun invoke(): Boolean = state.isEmpty
}
