/*
 * Does the same as DeleteCartItemAction but keeps the view model private: the super flag, id and
 * quantity become a ChangeCartParam, sent to deleteCart wrapped in HandleCart.DeleteCart.
 */
package app.cart.ui6

import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class DeleteCartItemHandler(
    private val handler: SuperCartViewModel
) : Function3<Boolean, Int, Int, Unit> {
    override fun invoke(
        isSuper: Boolean,
        id: Int,
        productQuantity: Int
    ) {
        val param = ChangeCartParam(
            id = id,
            isSuper = isSuper,
            productQuantity = productQuantity
        )
        handler.deleteCart(
            cart = HandleCart.DeleteCart(param)
        )
    }
}
