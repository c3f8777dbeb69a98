/*
 * Makes a list item key by joining the index and productId, so 3 and 42 give "342".
 */
package app.cart.ui5

import app.customer.address.ProductDataUiModel

object ItemKeyLambda : Function2<Int, ProductDataUiModel, String> {
    override fun invoke(p1: Int, p2: ProductDataUiModel): String = "$p1${p2.productId}"

}
