/*
 * Returns a suspend block that reacts once to the balance state read when it runs. Error and
 * Success both pass Loading to the view model's dialog state, and any other state does nothing.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cart.model.CartUIModel
import app.cart.presentation.AstroBalanceState
import cart.CartViewModel
import kotlinx.coroutines.CoroutineScope

fun AstroBalanceCollector(
    paymentViewModel: CartViewModel,
    cartState: MutableState<CartUIModel>,
    astroBalanceState: State<AstroBalanceState>,
    isSheetOpenState: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    when (astroBalanceState.value) {
        is AstroBalanceState.Error -> {
            paymentViewModel.dialogState.k(AstroBalanceState.Loading)
        }

        is AstroBalanceState.Success -> {
            if ((astroBalanceState.value as AstroBalanceState.Success).balance.getAmount() > 0 &&
                !(cartState.getCartDetailState()).carts.isNullOrEmpty()
            ) {
                // Only a balance above zero with a non-empty cart opens the sheet, so a zero
                // balance or null carts leave the flag as it was.
                isSheetOpenState.value = true
            }
            paymentViewModel.dialogState.k(AstroBalanceState.Loading)
        }
    }
}
