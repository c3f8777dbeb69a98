/*
 * Callback taking a cart model and a loyalty value, ignoring both and returning Unit.
 */
package loyalty

import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel

private object NoOpCartLoyaltyCallback : (CartModifyModel, Loyalty) -> Unit {
    override fun invoke(cart: CartModifyModel, loyalty: Loyalty) = Unit
}
