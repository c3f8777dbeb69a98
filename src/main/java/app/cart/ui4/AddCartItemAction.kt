/*
 * Adapts a three-argument add callback to the six-argument onAdd handler, supplying "ADD" as the
 * action and false as the fifth argument.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class AddCartItemAction(
    private val onAdd: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean) -> kotlin.Unit,
    private val isFromCart: Boolean
) : Function3<ChangeCartParam, ProductWeightDataModel, ProductUiModel, kotlin.Unit> {
    override fun invoke(
        changeCartParam: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
        productUiModel: ProductUiModel
    ) {
        // isFromCart is fixed at construction, so every add through one instance reports the same
        // origin.
        this.onAdd.invoke(
            "ADD",
            changeCartParam,
            productWeightDataModel,
            productUiModel,
            false,
            this.isFromCart
        )
    }
}
