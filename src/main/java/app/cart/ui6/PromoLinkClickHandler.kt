/*
 * Sends promo tracking when the voucher row's visibility changes.
 */
package app.cart.ui6

import app.cart.model.CartUIModel
import app.cart.presentation.PromoViewModel

class PromoLinkClickHandler (
    private val item: CartUIModel,
    private val handler: PromoViewModel,
): (Boolean) -> Unit {
    /**
     * Each call, whatever isVisible holds, passes the auto-apply flag, the applier and the voucher
     * id (null becomes empty) plus a constant true to trackPromoOnce.
     */
    override fun invoke(isVisible: Boolean) {
        handler.trackPromoOnce(
            item.isAutoApply,
            item.autoAppliedBy.orEmpty(),
            item.voucherId.orEmpty(),
            true
        )
    }
}
