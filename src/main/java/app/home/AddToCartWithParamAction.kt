/*
 * A zero-argument add-to-cart callback bound to SuperHomeViewModel: each invoke builds a fresh
 * HandleCart.AddCart from the stored cart param and product weight, with null as its third
 * argument, and calls addToCart with it.
 */
package app.home

import app.home.viewmodel.SuperHomeViewModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class AddToCartWithParamAction(private val productWeight: ProductWeightDataModel,
                               private val cartParam: ChangeCartParam,
                               private val cartActions: SuperHomeViewModel) : Function0<Unit> {
    override fun invoke() {
        cartActions.addToCart(HandleCart.AddCart(cartParam, productWeight, null))
    }
}
