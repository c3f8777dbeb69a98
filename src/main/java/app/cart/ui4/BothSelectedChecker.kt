/*
 * Returns true only when the first grid state is empty and a non-null second state is also empty;
 * a null second state gives false.
 */
package app.cart.ui4

import app.productcategory.async.ProductGridState

class BothSelectedChecker(
    private val firstState: ProductGridState,
    private val secondState: ProductGridState?
) : () -> Boolean {
    override fun invoke(): Boolean {
        return firstState.isEmpty && secondState?.isEmpty == true
    }
}
