/*
 * On invoke, the stored product gets position + 1, so position 3 becomes 4, and is passed with
 * clicked to onPositionChanged.
 */
package app.cart.ui5

import app.customer.address.CategoryDataUiModel

// Forwards the product with its position shifted to one-based
internal class ProductPositionForwarder(
    productModel: CategoryDataUiModel?,
    position: Int,
    origin: (CategoryDataUiModel, Boolean) -> Unit
) : Function1<Boolean, Unit> {

    private val product: CategoryDataUiModel? = productModel
    private val onPositionChanged: (CategoryDataUiModel, Boolean) -> Unit = origin
    private val position: Int = position

    override fun invoke(clicked: Boolean) {
        // A null product skips the callback entirely.
        product?.withPositionOnScreen(position + 1)?.let {
            onPositionChanged(it, clicked)
        }
    }
}
