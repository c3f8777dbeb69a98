package app.cart.ui6

import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import app.cart.presentation.PromoViewModel

/**
 * Reports the chosen voucher to the promo analytics, then calls [onDone].
 */
internal class RedeemVoucherAction(
    val voucherViewModel: PromoViewModel,
    val onDone: () -> Unit,
    val voucherState: MutableState<CartUIModel>,
) : (String, Boolean) -> Unit {
    override fun invoke(voucherId: String, booleanValue: Boolean) {
        // A missing autoAppliedBy becomes an empty string.
        val promoSource = voucherState.value.autoAppliedBy ?: ""
        // When promoSource is "manual" (any case), analytics gets an empty source instead of that
        // value.
        val autoAppliedBy = if (promoSource.equals("manual", ignoreCase = true)) {
            ""
        } else {
            promoSource
        }
        voucherViewModel.promoAnalytics.trackVoucherSelected(autoAppliedBy, voucherId, booleanValue)
        onDone()
    }
}
