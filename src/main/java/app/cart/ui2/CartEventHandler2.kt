/*
 * Routes a successful add-to-cart result to one of two view models, chosen by the result's
 * isSuperCart flag. The chosen model gets a ShowAddToCart event carrying the result's data model,
 * and then it recalculates its order.
 */
package app.cart.ui2

import app.cart.presentation.AddToCartState
import app.cart.presentation.AddToCartState2
import cart.CartViewModel
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.cart.model.ATCDataModel
import kotlin.jvm.internal.Lambda

class CartEventHandler2(
    val cartViewModel: SuperCartViewModel,
    val checkoutViewModel: CartViewModel
) : Lambda<Unit>(1), Function1<AddToCartState, Unit> {
    override fun invoke(addToCartState: AddToCartState) {
        // Every other AddToCartState is ignored, so those states cause no event and no
        // recalculation.
        if (addToCartState is AddToCartState.AddToCartSuccess) {
            if (addToCartState.isSuperCart) {
                val atcDataModel: ATCDataModel = addToCartState.atcDataModel
                cartViewModel.addToCartEvents.k(AddToCartState2.ShowAddToCart(atcDataModel, false))
                cartViewModel.calculateOrder()
            } else {
                val atcDataModel: ATCDataModel = addToCartState.atcDataModel
                checkoutViewModel.addToCartEvents.k(AddToCartState2.ShowAddToCart(atcDataModel, false))
                checkoutViewModel.calculateOrder()
            }
        }
    }
}
