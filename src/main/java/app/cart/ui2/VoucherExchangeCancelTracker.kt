/*
 * Sends one fixed click event to the cart analytics view model. The voucher id, as text, is the
 * source, and the coin amount, as text, goes under the totalCoin metadata key.
 */
package app.cart.ui2

import app.cart.presentation.CartAnalyticsViewModel
import com.fendavel.shop.data.loyalty.model.VoucherDataModel

internal class VoucherExchangeCancelTracker(private val analytics: CartAnalyticsViewModel) {
    operator fun invoke(model: VoucherDataModel) {
        analytics.trackClickButton(
            analyticEvent = "click batal tukar voucher",
            source = model.voucherId.toString(),
            customMetadata = Pair(
                "totalCoin",
                model.coinAmount.toString()
            )
        )
    }
}
