/*
 * A callback that accepts a product model and discards it.
 */
package app.balance

import com.fendavel.shop.data.product.model.ProductDataModel

object IgnoreProductSelection : (ProductDataModel) -> Unit {
    override fun invoke(productModel: ProductDataModel) {
    }
}
