/*
 * Default quantity-change callback for cartItemCard; it ignores every change.
 */
package app.cart.ui3

import com.fendavel.shop.data.cart.network.param.ChangeCartParam

object CartItemChangeHandler : (ChangeCartParam) -> Unit {
    override fun invoke(p1: ChangeCartParam) = Unit
}
