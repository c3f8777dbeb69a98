/*
 * Returns the state's isErrorLoadingProducts flag, read again on every call.
 */
package app.cart.ui4

import app.productcategory.async.ProductGridState

class IsErrorLoadingProductsLambda(private val state: ProductGridState) : () -> Boolean {
    override fun invoke(): Boolean = state.isErrorLoadingProducts
}
