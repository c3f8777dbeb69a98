/*
 * Singleton cart-change callback that accepts a cart and change parameters and does nothing.
 */
package app.cart.ui3

import com.fendavel.shop.data.cart.network.param.ChangeCartParam

object CartChangeNoOp : Function2<app.cart.model.Cart, ChangeCartParam, Unit> {
    override fun invoke(p1: app.cart.model.Cart, p2: ChangeCartParam) {
    }
}
