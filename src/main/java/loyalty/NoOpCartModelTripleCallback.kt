/*
 * Accepts a Boolean, an Int and a cart model, and discards all three.
 */
package loyalty

import com.fendavel.shop.data.loyalty.model.CartModifyModel

private object NoOpCartModelTripleCallback : (Boolean, Int, CartModifyModel) -> Unit {
    override fun invoke(consumed: Boolean, current: Int, cart: CartModifyModel) = Unit
}
