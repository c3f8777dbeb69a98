/*
 * Tags the product with a one-based screen position, so index 0 gives 1. A null product is
 * forwarded as null.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel

internal class ProductIndexForwarder(
    private val onProduct: (CategoryDataUiModel?) -> Unit,
    private val index: Int
) : Function1<CategoryDataUiModel?, Unit> {
    override fun invoke(product: CategoryDataUiModel?) {
        onProduct(product?.withPositionOnScreen(index + 1))
    }
}
