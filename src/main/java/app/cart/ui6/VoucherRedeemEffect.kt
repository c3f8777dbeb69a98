package app.cart.ui6

import androidx.compose.material.ScaffoldState
import app.cart.presentation.MessageResult
import app.cart.presentation.PromoViewModel
import app.cart.presentation.SuperCartViewModel

class VoucherRedeemEffect(
    private val voucherInput: ScaffoldState,
    private val voucherCode: String,
    private val router: PromoViewModel,
    private val viewModel: SuperCartViewModel
) {

    /**
     * Shows the message in a snackbar, then resets the promo result and refreshes the cart.
     */
    suspend fun redeem() {
        // showSnackbar suspends until the snackbar is dismissed or its action pressed, so the
        // reset and refresh wait for it.
        voucherInput.snackbarHostState.showSnackbar(voucherCode, "OK")
        router.promoResult.setValue(MessageResult.Idle)
        viewModel.refreshCart()
    }
}
