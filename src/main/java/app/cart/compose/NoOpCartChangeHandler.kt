/*
 * Singleton do-nothing default for CartProductList's onWeightChange; as an object, the same
 * instance is reused on every call.
 */
package app.cart.compose

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object NoOpCartChangeHandler :
    (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit {

    override fun invoke(p1: ChangeCartParam, p2: ProductWeightDataModel, p3: ProductUiModel) = Unit
}
