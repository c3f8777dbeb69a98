package app.cart.ui5

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

/**
 * Adapts a two-argument cart-change callback to changeCartHandler, always supplying false as the
 * leading flag and passing param and product through unchanged.
 */
private class ChangeCartCallback(
    private val changeCartHandler: (Boolean, ChangeCartParam, ProductWeightDataModel) -> Unit
) : (ChangeCartParam, ProductWeightDataModel) -> Unit {
    override fun invoke(param: ChangeCartParam, product: ProductWeightDataModel) {
        changeCartHandler(false, param, product)
    }
}
