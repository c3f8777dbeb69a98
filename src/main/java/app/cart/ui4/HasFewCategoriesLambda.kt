/*
 * Returns true when the state's product lists, once flattened, hold three items or fewer, e.g.
 * lists of 2 and 1 give 3.
 */
package app.cart.ui4

import app.productcategory.async.ProductGridState
import util.ValueUtils

class HasFewCategoriesLambda(private val state: ProductGridState?) : () -> Boolean {
    override fun invoke(): Boolean =
        state?.products?.values?.flatten()
            .let { it?.isEmpty() == true || ValueUtils.orZero(it?.size) <= 3 }
}
