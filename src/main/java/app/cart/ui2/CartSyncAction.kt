/*
 * Forwards a cart change to the older cart view model, passing the type, parameters and weight
 * data along with the current cart list from cartUIModel.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import cart.CartViewModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal class CartSyncAction(
    private val cartViewModelOld: CartViewModel,
    private val cartUIModel: MutableState<CartUIModel>,
) : Function3<String, ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(
        type: String,
        changeCartParam: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
    ) {
        // No checkout-page flag and no analytics call are passed here, unlike CartChangeHandler. A
        // null cart list is sent as an empty one.
        cartViewModelOld.changeCartItem(
            type = type,
            changeCartParam = changeCartParam,
            productWeightDataModel = productWeightDataModel,
            carts = cartUIModel.value.carts.orEmpty(),
        )
    }
}
