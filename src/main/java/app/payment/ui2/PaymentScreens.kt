/*
 * Two composables draw the screen shown after a wallet activation. showContinuePayment owns the
 * scaffold, toolbar, continue button, snackbar and pull-to-refresh, and turns a BalanceLoadState
 * into what is visible. showActivationResult draws the scrolling body inside it. The last balance
 * list from a LoadBalanceState is kept in remembered state, so it stays while later refresh or
 * failure states arrive, and it is both shown in the body and passed to onSubmit. A failure shows
 * a snackbar, and only the Loading state hides the body.
 */
package app.payment.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.feature.payment.model.ActivationResultContentModel
import com.fendavel.shop.feature.payment.model.ActivationWalletType
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import theme.AppColors
import theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import toolbar.AppToolbar
import toolbar.ToolbarConfig
import app.payment.model.PaymentTypeUiItem
import app.state2.BalanceLoadState

/**
 * Stacks the illustration, title, subtitle, balance list, a divider strip and the bill summary in
 * one column that scrolls vertically as a whole.
 */
@Composable
fun showActivationResult(
    activationResult: ActivationResultContentModel,
    balanceList: ImmutableList<PaymentTypeUiItem>,
    amount: Double,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        Image(
            painter = painterResource(activationResult.illustration),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 16.dp, end = 32.dp),
            contentScale = ContentScale.FillHeight,
        )
        // This when is used as a value and has no else branch, so it must cover every
        // ActivationWalletType subtype; a new wallet type needs a branch here and in the matching
        // subtitle mapping below.
        val walletName = when (activationResult.paymentType) {
            is ActivationWalletType.GoPay -> "GoPay"
            is ActivationWalletType.Ovo -> "OVO"
            is ActivationWalletType.ShopeePay -> "ShopeePay"
            is ActivationWalletType.Undefined -> ""
        }
        // The string resource is a format pattern, and the wallet name is filled in with
        // String.format.
        Text(
            text = stringResource(R.string.title_activation_successful).format(
                walletName
            ),
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .align(Alignment.CenterHorizontally),
            style = AppTheme.typography.titleStyle,
        )
        val subWalletName = when (activationResult.paymentType) {
            is ActivationWalletType.GoPay -> "GoPay"
            is ActivationWalletType.Ovo -> "OVO"
            is ActivationWalletType.ShopeePay -> "ShopeePay"
            is ActivationWalletType.Undefined -> ""
        }
        Text(
            text = stringResource(R.string.subtitle_activation_successful)
                .format(subWalletName),
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .wrapContentSize(Alignment.Center)
                .align(Alignment.CenterHorizontally),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitleStyle,
        )
        showBalanceList(activationResult, balanceList)
        // Divider between the balance list and the bill summary
        Spacer(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth()
                .height(8.dp)
                .background(AppColors.dividerBackground)
        )
        showBillSummary(amount)
        // Adds 100dp of empty scroll space below the bill summary.
        Spacer(modifier = Modifier.height(100.dp))
    }
}

/**
 * Maps the balance state onto the screen: enablement of the button, visibility of the body, the
 * refresh indicator and failure snackbars. User actions are forwarded through onSubmit, onBack and
 * onRefresh.
 */
@Composable
fun showContinuePayment(
    amount: Double,
    activityInfo: ActivationResultContentModel,
    viewState: BalanceLoadState,
    onSubmit: (List<PaymentTypeUiItem>) -> Unit,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Keyed on viewState, so the flag is recomputed whenever a different state object is passed
    // in.
    val isLoading by remember(viewState) { derivedStateOf { viewState is BalanceLoadState.Loading } }

    // Holds the most recently loaded balances. It starts empty, and it is overwritten only by a
    // LoadBalanceState, so refresh and failure states keep showing the previous list.
    val isLoadingState = remember { mutableStateOf(listOf<PaymentTypeUiItem>()) }
    // This write happens during composition, on every recomposition that receives a
    // LoadBalanceState.
    if (viewState is BalanceLoadState.LoadBalanceState) {
        isLoadingState.value = viewState.balanceData
    }

    if (viewState is BalanceLoadState.FailureState) {
        // Keyed on the failure state, so each new failure object shows one snackbar rather than
        // one per recomposition.
        LaunchedEffect(viewState) {
            // The snackbar runs in the composable's own scope rather than the effect's scope. It
            // is therefore not cancelled when viewState moves past the failure and this effect
            // leaves composition.
            scope.launch {
                // When the error has no message, the internal server error string is shown
                // instead.
                snackbarHostState.showSnackbar(
                    viewState.error.message
                        ?: context.resources.getString(R.string.err_internal_server)
                )
            }
        }
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            AppToolbar(
                ToolbarConfig.Navigation.BackWithTitle(activityInfo.title) { onBack() }
            )
        },
        bottomBar = {
            showLabeledButton(
                enabled = viewState is BalanceLoadState.LoadBalanceState,
                text = stringResource(R.string.action_continue_payment),
                onClick = { onSubmit(isLoadingState.value) },
            )
            // The snackbar is shown from the bottom bar, above the button area
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { Snackbar(snackbarData = it) },
            )
        },
    ) { padding ->
        Box(modifier = Modifier
            .fillMaxSize()) {
            Box(modifier = Modifier.align(Alignment.TopCenter)) {
                // The refresh indicator spins only for a RefreshState whose isRefreshing is true,
                // and every other state shows it as idle.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(
                        viewState is BalanceLoadState.RefreshState && viewState.isRefreshing
                    ),
                    onRefresh = { onRefresh() },
                ) {
                    // The body is left out only during Loading. Every other state, failure
                    // included, shows the last stored list, which is empty until the first load.
                    if (!isLoading) {
                        showActivationResult(
                            activationResult = activityInfo,
                            balanceList = isLoadingState.value.toImmutableList(),
                            amount = amount,
                        )
                    }
                }
            }
        }
    }
}
