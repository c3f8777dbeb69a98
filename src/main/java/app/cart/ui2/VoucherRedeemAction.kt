/*
 * Handles a voucher redemption tap. It first logs an analytics click carrying the voucher id and
 * coin amount. It then stores the voucher in either the super cart view model or the instant cart
 * view model, depending on isCardFlow. Finally it sets redeemed to true in both cases.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.cart.presentation.CartAnalyticsViewModel
import cart.CartViewModel
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.loyalty.model.VoucherDataModel

internal class VoucherRedeemAction(
    private val tracker: CartAnalyticsViewModel,
    private val cardViewModel: SuperCartViewModel,
    private val instantViewModel: CartViewModel,
    private val isCardFlow: MutableState<Boolean>,
    private val redeemed: MutableState<Boolean>
) : (VoucherDataModel) -> Unit {
    override fun invoke(voucher: VoucherDataModel) {
        tracker.trackClickButton(
            buttonName = "click tukar voucher",
            goalName = voucher.voucherId.toString(),
            "totalCoin" to voucher.coinAmount.toString()
        )
        if (isCardFlow.value) {
            cardViewModel.voucherData.value = voucher
        } else {
            instantViewModel.selectedVoucher.value = voucher
        }
        redeemed.value = true
    }
}
