/*
 * Click handler that sends an AddCart request to the view model's addToCart, built from a new
 * ChangeCartParam holding only the product id and quantity, plus the product weight.
 */
package app.category.ui

import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.home.viewmodel.SuperHomeViewModel

class AddCartAction(
    private val productWeight: ProductWeightDataModel,
    private val param: ChangeCartParam,
    private val cartRepository: SuperHomeViewModel
) : () -> Unit {
    override fun invoke() {
        // A null productId is sent as 0.
        cartRepository.addToCart(
            HandleCart.AddCart(
                ChangeCartParam(
                    productId = param.productId ?: 0,
                    productQuantity = param.productQuantity
                ),
                productWeight,
                null
            )
        )
    }
}
