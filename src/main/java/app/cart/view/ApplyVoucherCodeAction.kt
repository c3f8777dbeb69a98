/*
 * Sends a typed promo code for every product in the cart through the promo view model, then logs
 * the apply event, so the request is made before analytics.
 */
package app.cart.view

import app.cart.model.CartUIModel
import app.cart.presentation.PromoViewModel

class ApplyVoucherCodeAction(
    private val cartData: CartUIModel,
    private val viewModel: PromoViewModel,
) : Function2<String, String, Unit> {
    override fun invoke(code: String, voucherId: String) {
        // Cart lines with a null product id are left out of the product list.
        viewModel.applyPromoCode(
            productIds = cartData.carts.orEmpty().mapNotNull { it.productId },
            code = code,
            isAutoApply = false,
        )
        // A null source, or "manual" in any letter case, is reported as an empty string.
        val applyVoucherBy = cartData.autoAppliedBy.orEmpty().takeIf { !it.equals("manual", ignoreCase = true) }.orEmpty()
        viewModel.promoAnalytics.trackVoucherApply(
            promoCode = voucherId,
            applyVoucherId = applyVoucherBy,
            isAllotment = cartData.isAutoApply,
        )
    }
}
