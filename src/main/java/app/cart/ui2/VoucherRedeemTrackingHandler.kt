/*
 * Records a voucher redemption confirm click, sending the voucher id as the value and the coin
 * amount as a totalCoin pair, both as strings.
 */
package app.cart.ui2

import app.cart.presentation.CartAnalyticsViewModel
import com.fendavel.shop.data.loyalty.model.VoucherDataModel

class VoucherRedeemTrackingHandler(
    private val analyticsTracker: CartAnalyticsViewModel,
) : (VoucherDataModel) -> Unit {

    override fun invoke(voucher: VoucherDataModel) {
        analyticsTracker.trackClickButton(
            buttonName = "click konfirmasi tukar voucher",
            value = voucher.voucherId.toString(),
            data = *arrayOf(Pair("totalCoin", voucher.coinAmount.toString()))
        )
    }
}
