/*
 * Reports a fixed confirm-click label to the analytics tracker, with the voucher id converted to
 * text and its coin amount under the totalCoin key.
 */
package app.cart.ui2

import app.cart.presentation.CartAnalyticsViewModel
import com.fendavel.shop.data.loyalty.model.VoucherDataModel

class VoucherRedeemConfirmLogger(
    private val analyticsTracker: CartAnalyticsViewModel
) : (VoucherDataModel) -> Unit {
    override fun invoke(it: VoucherDataModel) {
        analyticsTracker.trackClickButton(
            "click konfirmasi tukar voucher",
            it.voucherId.toString(),
            "totalCoin" to "${it.coinAmount}"
        )
    }
}
