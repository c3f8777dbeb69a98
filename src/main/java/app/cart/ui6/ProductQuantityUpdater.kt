/*
 * Forwards a quantity change for a loyalty cart item to the view model as a cart update.
 */
package app.cart.ui6

import app.cart.model.Loyalty
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class ProductQuantityUpdater(
    private val viewModel: SuperCartViewModel,
    private val item: Loyalty,
) : Function1<ChangeCartParam, Unit> {

    override operator fun invoke(createParam: ChangeCartParam) {
        // Only the product id, quantity, loyalty product and loyalty location id are copied into
        // the new parameter object.
        val param = ChangeCartParam(
            productId = createParam.productId,
            productQuantity = createParam.productQuantity,
            loyaltyProduct = createParam.loyaltyProduct,
            loyaltyLocationId = createParam.loyaltyLocationId,
        )

        // The weight model carries only the product id and quantity, with its other five numbers
        // set to 0.0; the delivery location is null.
        viewModel.updateCart(
            HandleCart.UpdateCart(
                updateCartParam = param,
                productWeightDataModel = ProductWeightDataModel(createParam.productId, createParam.productQuantity, 0.0, 0.0, 0.0, 0.0, 0.0),
                deliveryLocationData = null),
            false,
            item,
            null
        )
    }
}
