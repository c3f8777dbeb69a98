/*
 * Singleton eight-argument cart change callback with an empty body. Any call, whatever the cart
 * parameter, product or flags, has no effect and returns Unit.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object NoOpCartChangeHandler : Function8<String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, Int?, Unit> {
    override fun invoke(
        p1: String,
        p2: ChangeCartParam,
        p3: ProductWeightDataModel,
        p4: ProductUiModel,
        p5: Boolean,
        p6: Boolean,
        p7: Boolean,
        p8: Int?
    ) {
    }
}
