/*
 * Resends the cart's loyalty lists, with null lists sent as empty, together with the current
 * use-coins choice to the loyalty view model, then reports BottomSheetState.Error through
 * onResult.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import app.cart.presentation.LoyaltyCartViewModel

class CartSummaryUpdater(
    private val summaryPresenter: LoyaltyCartViewModel,
    private val onResult: (BottomSheetState) -> Unit,
    private val useCoins: MutableState<Boolean>,
    private val cartState: MutableState<CartUIModel>,
) : () -> Unit {
    override fun invoke() {
        summaryPresenter.updateSpecialPrices(
            getCartInfo(cartState).loyaltyCart.orEmpty(),
            getCartInfo(cartState).loyaltyCartSpecial.orEmpty(),
            useCoins.value
        )
        onResult(BottomSheetState.Error)
    }
}
