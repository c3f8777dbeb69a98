/*
 * A zero-argument add-to-cart callback: each invoke wraps the stored cart change param and product
 * weight in a new HandleCart.AddCart, with null as its third argument, and passes it to
 * HomeViewModel2.addToCart.
 */
package app.home

import app.home.viewmodel.HomeViewModel2
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class AddToCartAction(private val productWeight: ProductWeightDataModel,
                      private val cartParam: ChangeCartParam,
                      private val cartRepository: HomeViewModel2) : Function0<Unit> {
    override fun invoke() {
        cartRepository.addToCart(HandleCart.AddCart(cartParam, productWeight, null))
    }
}
