/*
 * Singleton matching the eight-parameter cart-change callback signature: product id, change param,
 * weight data, UI model, three flags and an optional count.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object ChangeCartEightArgAction :
    (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, Int?) -> Unit {

    /**
     * All arguments, including a null count, are accepted and dropped.
     */
    override fun invoke(
        productId: String,
        changeCartParam: ChangeCartParam,
        products: ProductWeightDataModel,
        productUiModel: ProductUiModel,
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        count: Int?
    ) {
        // Silent no-op.
    }
}
