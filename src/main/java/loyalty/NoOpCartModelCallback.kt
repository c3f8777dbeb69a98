/*
 * Its invoke drops both the cart model and the loyalty value without reading either, and returns
 * Unit.
 */
package loyalty

import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel

/** No-op cart update callback. */
private object NoOpCartModelCallback : (CartModifyModel, Loyalty) -> Unit {
    override fun invoke(model: CartModifyModel, loyalty: Loyalty) = Unit
}
