/*
 * Mirrors a GWP redeem state into errorMessage: an error copies its message, and any other state
 * clears it.
 */
package app.cart.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import cart.CartViewModel
import app.cart.presentation.GwpState
import kotlinx.coroutines.launch

class VoucherErrorHandler(
    private val voucherViewModel: CartViewModel,
    private val errorMessage: MutableState<String>,
) : (GwpState) -> Unit {
    override fun invoke(redeemState: GwpState) {
        if (redeemState is GwpState.Error) {
            errorMessage.value = redeemState.message
            // Splitting "X. Kamu berhak untuk dapetin hadiah yang lain ya" on periods gives a
            // second part that contains that phrase. That match starts a reload of eligible gifts
            // in the view model's scope.
            val errorMessages = redeemState.message.split(".")
            if (errorMessages.size > 1 && errorMessages[1].contains(" Kamu berhak untuk dapetin hadiah yang lain ya")) {
                voucherViewModel.viewModelScope.launch {
                    voucherViewModel.eligibleGwpApi()
                }
            }
        } else {
            errorMessage.value = ""
        }
    }
}
