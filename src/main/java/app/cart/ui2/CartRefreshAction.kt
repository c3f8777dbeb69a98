/*
 * Asks the loyalty view model to refresh special prices from the two loyalty cart lists in
 * cartUIModel, then sets the bottom sheet to Error.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import app.cart.presentation.LoyaltyCartViewModel

internal class CartRefreshAction(
    private val loyaltyCartViewModel: LoyaltyCartViewModel,
    private val setBottomSheetState: (BottomSheetState) -> Unit,
    private val cartUIModel: MutableState<CartUIModel>,
    private val isNewCartValue: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Read once so both lists come from the same state value.
        val cartState = cartUIModel.value
        loyaltyCartViewModel.updateSpecialPrices(
            carts = cartState.loyaltyCart.orEmpty(),
            carts2 = cartState.loyaltyCartSpecial.orEmpty(),
            isNewCart = isNewCartValue.value,
        )
        setBottomSheetState(BottomSheetState.Error)
    }
}
