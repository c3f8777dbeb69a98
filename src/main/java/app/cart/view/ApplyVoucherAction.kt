/*
 * Logs analytics for a voucher picked on the promo screen, tagged with the cart's auto-apply
 * source, then calls onDone. It does not apply the voucher.
 */
package app.cart.view

import app.cart.model.CartUIModel
import app.cart.presentation.PromoViewModel

class ApplyVoucherAction(
    private val cartData: CartUIModel,
    private val viewModel: PromoViewModel,
    private val onDone: () -> Unit,
) : Function2<String, Boolean, Unit> {
    override fun invoke(voucherId: String, allotment: Boolean) {
        // Null, or "manual" in any letter case, becomes an empty string: "Manual" gives "", while
        // "system" stays "system".
        val applyVoucherBy = cartData.autoAppliedBy.orEmpty().takeIf { !it.equals("manual", ignoreCase = true) }.orEmpty()
        viewModel.promoAnalytics.trackVoucherSelected(
            applyVoucherId = applyVoucherBy,
            promoCode = voucherId,
            isAllotment = allotment,
        )
        onDone()
    }
}
