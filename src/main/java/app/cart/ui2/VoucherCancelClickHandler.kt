/*
 * Sends a fixed click label to the analytics tracker, with the voucher id as text and the
 * voucher's coin amount under the totalCoin key.
 */
package app.cart.ui2

import app.cart.presentation.CartAnalyticsViewModel
import com.fendavel.shop.data.loyalty.model.VoucherDataModel

class VoucherCancelClickHandler(
    private val analyticsTracker: CartAnalyticsViewModel
): (VoucherDataModel) -> Unit {
    override fun invoke(it: VoucherDataModel) {
        analyticsTracker.trackClickButton(
            "click batal tukar voucher",
            it.voucherId.toString(),
            "totalCoin" to "${it.coinAmount}"
        )
    }
}
