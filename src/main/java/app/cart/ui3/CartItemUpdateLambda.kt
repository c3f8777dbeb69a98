/*
 * Forwards a loyalty item and its position, together with the fixed index, to
 * LoyaltyCartViewModel's trackViewLoyaltyProduct.
 */
package app.cart.ui3

import app.cart.model.LoyaltyItemUiModel
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.LoyaltyCartViewModel

class CartItemUpdateLambda(
    private val viewModel: LoyaltyCartViewModel,
    private val index: Int,
    private val tracker: CartAnalyticsViewModel,
) : Function2<LoyaltyItemUiModel, Int, Unit> {
    override fun invoke(item: LoyaltyItemUiModel, position: Int) {
        // A new CartUpdateLambda wrapping the tracker is built on each call and serves as the
        // reporting callback.
        LoyaltyCartViewModel.trackViewLoyaltyProduct(item, index, position, CartUpdateLambda(tracker))
    }
}
