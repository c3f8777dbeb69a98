/*
 * No-argument callback that sends an add-to-cart request for the stored product to the home view
 * model.
 */
package app.home.actions

import app.home.viewmodel.HomeViewModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class AddToCartAction(private val model: ProductWeightDataModel, private val param: ChangeCartParam, private val viewModel: HomeViewModel): () -> Unit {
    override fun invoke() {
        // A fresh ChangeCartParam is built, turning a null productId into 0 and keeping the
        // quantity.
        viewModel.addToCart(HandleCart.AddCart(ChangeCartParam(param.productId ?: 0, param.productQuantity), model, null))
    }
}
