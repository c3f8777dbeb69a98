/*
 * Builds the screen shown after linking, as one top-to-bottom column: top bar, optional
 * illustration, result texts, a block chosen by the balance state, the bill summary and the
 * continue button. The balance state alone decides between the balance list and the retry button.
 * The same state also gates the continue button and supplies its balances.
 */
package app.payment.ui2

import alerts.ScreenContent
import alerts.TopBarVariant
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.payment.model.PaymentTypeUiItem
import app.state2.BalanceLoadState
import com.fendavel.shop.R
import com.fendavel.shop.feature.payment.model.ActivationResultContentModel
import kotlinx.collections.immutable.toImmutableList
import theme.AppTheme

/**
 * The screen after an e-wallet was linked during checkout: the result, the wallet's balances
 * (loading until they arrive; a failed load offers [walletAction] to try again), the amount to pay
 * and the button that continues the payment with those balances ([action]); back closes it ([closeAction]).
 */
@Composable
fun showContinuePayment(
    attemptErrorAmount: Double,
    data: ActivationResultContentModel,
    state: BalanceLoadState,
    action: (List<PaymentTypeUiItem>) -> Unit,
    closeAction: () -> Unit,
    walletAction: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        ScreenContent(TopBarVariant.BackButtonTopBar.WithBackButton(data.toolbarTitle, ActionInvoker(closeAction)))
        // An illustration id of 0 draws no image.
        if (data.illustration != 0) Image(painterResource(data.illustration), contentDescription = null, modifier = Modifier.padding(16.dp))
        Text(text = data.resultTitle, textAlign = TextAlign.Center, style = AppTheme.typography.titleLarge)
        Text(text = data.resultSubTitle, textAlign = TextAlign.Center, modifier = Modifier.padding(16.dp))
        // LoadBalanceState draws its balances, treating a null list as empty. FailureState swaps
        // the list for a retry button, and every other state draws an empty list.
        when (state) {
            is BalanceLoadState.LoadBalanceState -> showBalanceList(data, state.balanceData.orEmpty().toImmutableList())
            is BalanceLoadState.FailureState -> showLabeledButton(stringResource(R.string.action_retry), onClick = walletAction)
            else -> showBalanceList(data, emptyList<app.payment.model.PaymentTypeUiItem>().toImmutableList())
        }
        // The amount shown comes from attemptErrorAmount, not from data.
        showBillSummary(attemptErrorAmount)
        // The button is enabled in every state but IdleState, including FailureState. action
        // receives the loaded balances only in LoadBalanceState and an empty list otherwise.
        showLabeledButton(stringResource(R.string.account_payment_connect_label_submit), enabled = state !is BalanceLoadState.IdleState) {
            action((state as? BalanceLoadState.LoadBalanceState)?.balanceData.orEmpty())
        }
    }
}
