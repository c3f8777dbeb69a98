/*
 * Shows voucherCode in a snackbar with an OK action. Because showSnackbar suspends until the
 * snackbar is dismissed, the reset of the promo result to Idle and the cart refresh happen only
 * afterwards.
 */
package app.cart.view

import androidx.compose.material.ScaffoldState
import cart.CartViewModel
import app.cart.presentation.MessageResult
import app.cart.presentation.PromoViewModel

class VoucherRedeemCoroutine(
    private val scaffoldState: ScaffoldState,
    private val voucherCode: String,
    private val uiState: PromoViewModel,
    private val viewModel: CartViewModel,
) {
    suspend fun run() {
        scaffoldState.snackbarHostState.showSnackbar(voucherCode, "OK")
        uiState.promoResult.value = MessageResult.Idle
        viewModel.refreshCartState()
    }
}
