/*
 * Renders the total balance row from the current balance model and forwards view-balance clicks to
 * onClick.
 */
package app.balance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.state2.BalanceState
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceDataModel

@Composable
fun LazyItemScope.BalanceItemContent(
    checkoutState: BalanceState,
    onClick: () -> Unit,
    balanceModel: MutableState<PaymentAstroBalanceDataModel>
) {
    // The view-balance button shows only while the checkout state is EmptyState; every other
    // BalanceState hides it.
    totalBalance(
        balanceFmt = balanceModel.value.totalFmt,
        onViewBalance = onClick,
        viewBalanceButtonVisible = checkoutState is BalanceState.EmptyState
    )
}
