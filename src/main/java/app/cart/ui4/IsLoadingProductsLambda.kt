/*
 * Returns the state's isLoadingProducts flag, read again on every call.
 */
package app.cart.ui4

import app.productcategory.async.ProductGridState

class IsLoadingProductsLambda(private val state: ProductGridState) : () -> Boolean {
    override fun invoke(): Boolean = state.isLoadingProducts
}
