/*
 * Creates a new IsLastPageLambda over the grid's scroll state each time it is called.
 */
package app.cart.ui4

import app.productcategory.async.ProductGridState

class IsLastPageFactory(
    private val categoryState: ProductGridState
) : Function0<IsLastPageLambda> {
    override fun invoke(): IsLastPageLambda = IsLastPageLambda(categoryState.scrollState)
}
