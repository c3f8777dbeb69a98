/*
 * Renders the Astro and refund balance cards. On view-balance it reports the total, refund and
 * Astro balances to onSelect as a ClickRefundParam.
 */
package app.balance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.param.ClickRefundParam
import app.state2.BalanceState
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceDataModel

@Composable
fun LazyItemScope.BalanceSectionContent2(
    checkoutState: BalanceState,
    onSelect: (ClickRefundParam) -> Unit,
    balanceModel: MutableState<PaymentAstroBalanceDataModel>
) {
    // The refund card shows only when refundBalance is above zero, and the button only in
    // EmptyState.
    balanceCards(
        astroBalanceFmt = balanceModel.value.astroBalanceFmt,
        nonAstroBalanceFmt = balanceModel.value.refundBalanceFmt,
        nonAstroBalanceVisible = balanceModel.value.refundBalance > 0,
        viewBalanceButtonVisible = checkoutState is BalanceState.EmptyState,
        onViewBalance = remember(onSelect, balanceModel) {
            {
                // The balances are read when the click happens, so the remembered lambda sends the
                // latest values.
                onSelect(ClickRefundParam(balanceModel.value.total, balanceModel.value.refundBalance, balanceModel.value.astroBalance))
            }
        }
    )
}
