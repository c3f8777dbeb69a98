/*
 * Sums totalProduct over the grid's product keys; when the state is null, the nullable sum is
 * converted to Int by the imported toInt.
 */
package app.cart.ui4

import app.productcategory.async.ProductGridState
import extensions.toInt

class CategoryProductCountProvider(
    private val categoryState: ProductGridState?
) : () -> Int {
    override fun invoke(): Int =
        categoryState?.products?.keys?.sumOf { it.totalProduct.toInt() }.toInt()
}
