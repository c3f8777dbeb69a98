/*
 * Callback taking a code and a voucher id. It asks the promo view model to apply the code to the
 * cart's products, then tracks the apply.
 */
package app.cart.ui6

import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import app.cart.presentation.PromoViewModel

internal class VoucherApplyLambda(
    private val voucherController: PromoViewModel,
    private val cartStateHolder: MutableState<CartUIModel>,
) : (String, String) -> Unit {
    override fun invoke(code: String, voucherId: String) {
        // Carts without a productId are left out of the list.
        val productIds = cartStateHolder.value.carts.orEmpty().mapNotNullTo(ArrayList()) { it.productId?.toString() }
        voucherController.applyPromoCode(productIds, code, true)
        val flag = cartStateHolder.value.isAutoApply
        val doneBy = cartStateHolder.value.autoAppliedBy.orEmpty()
        var applyBy = ""
        // An autoAppliedBy of "manual" in any letter case is tracked as an empty source, and any
        // other value is tracked as is.
        if (doneBy.equals("manual", ignoreCase = true).not())
            applyBy = doneBy
        voucherController.promoAnalytics.trackVoucherApply(voucherId, applyBy, flag)
    }
}
