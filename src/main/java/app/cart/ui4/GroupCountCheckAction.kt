/*
 * Decides whether a product grid's groups count as small, based on the size of the list derived
 * from its products map.
 */
package app.cart.ui4

import app.productcategory.async.ProductGridState
import util.ValueUtils
import z70.r_2

class GroupCountCheckAction(
    val productGroups: ProductGridState?
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        val productItemList =
            productGroups?.products?.values?.let { r_2.z1(it) }
        // For example, an empty list or one with 9 items gives true, and 10 items gives false.
        return (productItemList != null && productItemList.isEmpty()) || ValueUtils.orZero(
            productItemList?.size
        ) <= 9
    }
}
