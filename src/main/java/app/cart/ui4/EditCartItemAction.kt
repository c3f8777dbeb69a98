/*
 * Adapts a four-argument edit callback to the six-argument onEdit handler, supplying "EDIT" as the
 * action and appending the isFromCart flag fixed at construction.
 */
package app.cart.ui4

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.product.ui.ProductUiModel

class EditCartItemAction(
    private val onEdit: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean) -> kotlin.Unit,
    private val isFromCart: Boolean
) : Function4<ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, kotlin.Unit> {
    override fun invoke(
        changeCartParam: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
        productUiModel: ProductUiModel,
        isProductBfcs: Boolean
    ) {
        // Unlike the add action, the caller's isProductBfcs value is passed through instead of a
        // fixed false.
        this.onEdit.invoke(
            "EDIT",
            changeCartParam,
            productWeightDataModel,
            productUiModel,
            isProductBfcs,
            this.isFromCart
        )
    }
}
