/*
 * Turns a loyalty product model into an add-to-cart request and hands it to the cart view model.
 * The model becomes product info, and a change-cart parameter flagged as a super product carries
 * its location. A weight record takes the same id and quantity, and all three are wrapped in
 * HandleCart.AddCart with no upload token.
 */
package app.cart.ui2

import app.cart.presentation.SuperCartViewModel
import app.shop.mapper.ModelMappers
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.loyalty.model.ProductModel

internal class AddToCartAction2(private val cartController: SuperCartViewModel) {
    operator fun invoke(model: ProductModel) {
        val productInfo = ModelMappers.toProductInfo(model)
        val cartParam = ChangeCartParam(
            productId = model.productId,
            productQuantity = model.productQuantity,
            superProduct = true,
            locationId = model.productLocationId
        )
        // Only id and quantity come from the model; the five amount and weight fields are fixed at
        // 0.0.
        val weightParam = ProductWeightDataModel(
            productId = model.productId,
            productQuantity = model.productQuantity,
            lines = 0.0,
            lineDeduct = 0.0,
            lineLoyalty = 0.0,
            linePrice = 0.0,
            productWeight = 0.0
        )
        val handleCart =
            HandleCart.AddCart(
                param = cartParam,
                weightParam = weightParam,
                uploadToken = null
            )
        cartController.addCart(handleCart, productInfo = productInfo)
    }
}
