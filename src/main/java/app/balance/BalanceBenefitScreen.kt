/*
 * Wraps AstroBalanceScreen, passing its state and most callbacks straight through while adding
 * analytics for three user events. Refund clicks, balance views and voucher item clicks each send
 * the event parameter's customer balance, refund and voucher amounts to the view model's analytics
 * repository. Voucher clicks also send the voucher, discount and cashback amounts.
 */
package app.balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state2.BalanceHistoryState
import app.state2.BalanceState
import app.state2.ProductListState
import com.fendavel.shop.data.payment.model.AstroBalanceBenefitDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import app.payment.presentation.AstroBalanceViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The three states default to their idle values and the view model comes from Koin, so callers can
 * leave any of them out.
 */
@Composable
fun BalanceBenefitScreen(
    modifier: Modifier = Modifier,
    viewModel: AstroBalanceViewModel = koinViewModel(),
    balanceState: BalanceState = BalanceState.IdleState,
    productListState: ProductListState = ProductListState.IdleState,
    forgotPinState: BalanceHistoryState = BalanceHistoryState.IdleState,
    isEnabled: Boolean = false,
    model: ProductDataModel = ProductDataModel(),
    onAction: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onProductSelected: (ProductDataModel) -> Unit = {},
    onConfirm: () -> Unit = {},
    onBenefitSelected: (AstroBalanceBenefitDataModel) -> Unit = {},
    onRetry: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // isEnabled drives isLoading, and model is passed as benefitPackageList. Refund closes the
    // screen before tracking, and viewing the balance sets the view model's loading flag only
    // after tracking.
    AstroBalanceScreen(
        modifier = modifier,
        balanceState = balanceState,
        productListState = productListState,
        forgotPinState = forgotPinState,
        isLoading = isEnabled,
        benefitPackageList = model,
        onAction = onAction,
        onDismiss = onDismiss,
        onProductSelected = onProductSelected,
        onConfirm = onConfirm,
        onBenefitSelected = onBenefitSelected,
        onRetry = onRetry,
        onClickRefund = { param ->
            onClose()
            viewModel.astroBalanceAnalyticsRepository.trackClickRefund(
                param.customerBalance,
                param.saldoRefund,
                param.saldoVoucher
            )
        },
        onViewAstroBalance = { param ->
            viewModel.astroBalanceAnalyticsRepository.trackViewAstroBalance(
                param.customerBalance,
                param.saldoRefund,
                param.saldoVoucher,
            )
            viewModel.mutableLoading.value = true
        },
        onClickItemVoucher = { param ->
            viewModel.astroBalanceAnalyticsRepository.trackClickItemVoucher(
                param.customerBalance,
                param.saldoRefund,
                param.saldoVoucher,
                param.voucherAmount,
                param.discountAmount,
                param.cashbackAmount,
            )
        },
    )
}
