/*
 * Builds a change-cart request for one cart line and runs it as a coroutine in the cart view
 * model's scope, so the work lasts as long as the view model.
 */
package app.cart.view

import androidx.lifecycle.viewModelScope
import cart.CartViewModel
import app.cart.presentation.DeleteNotProcessedItemsCoroutine
import app.routing.ScreenUtils
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class ChangeCartQuantityAction(
    private val viewModel: CartViewModel,
) : Function3<Boolean, Int, Int, Unit> {
    override fun invoke(isSuper: Boolean, cartId: Int, priceQuickMart: Int) {
        // loyaltyStoreId is always 0 here; the cart id, price and isSuper come straight from the
        // caller.
        val cartData = ChangeCartParam(
            loyaltyStoreId = 0,
            id = cartId,
            totalPriceQuickmart = priceQuickMart,
            isSuper = isSuper,
        )
        ScreenUtils.launchFlowCollection(
            viewModel.viewModelScope,
            DeleteNotProcessedItemsCoroutine(viewModel, cartData, null),
        )
    }
}
