/*
 * The activity owns all the page state and passes it in as State or MutableState. Tapping a top-up
 * product starts a cost calculation, and each successful result is copied into orderResultState
 * for the Pay bar. Pay opens the payment-options sheet. Choosing a channel stores it, hides the
 * sheet and creates the top-up order in viewModelScope. handleTopUp reacts to that order's Success
 * by moving on to the payment status page.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import app.balance.PaymentOptionList
import app.balance.PaymentSummary
import app.payment.presentation.CreateOrderSuspendLambda
import app.state2.ProductListState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import util.formatPrice
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import alerts.ScreenContent
import android.content.Intent
import button.AppButton
import alerts.TopBarVariant
import app.payment.ui2.ActionInvoker
import app.state2.BalanceCreateOrderState
import app.state2.BalanceHistoryState
import app.state2.BalanceState
import app.state2.CalculateOrderState
import app.state2.TopUpOrderState
import checkout.CheckoutResult
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateCostModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.payment.model.PaymentOptionV2ItemDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.feature.payment.api.modelextra.PaymentChannelType
import theme.AppTheme

/** The balance page's bottom sheet: which one is open. */
sealed class BalanceBottomSheet {
    /**
     * The sheet then draws only a 1dp box.
     */
    object Hidden : BalanceBottomSheet()
    /**
     * The sheet then lists the top-up's payment channels.
     */
    object PaymentOptions : BalanceBottomSheet()
}

/** A created top-up order goes on to its payment status page. */
internal fun AstroBalanceActivity.handleTopUp(
    topUpState: State<TopUpOrderState>,
    balanceState: State<BalanceState>,
    productState: State<ProductDataModel>,
    orderResultState: MutableState<TopUpOrderCalculateCostModel>,
    paymentChannel: MutableState<PaymentChannelDataModel>
) {
    // Only a Success state acts; any other state leaves the page as it is.
    val state = topUpState.value
    if (state is TopUpOrderState.Success) {
        // The payment status page is started inside the navigator's block for CheckoutResult.
        navigator.navigate(CheckoutResult::class) {
            // The created order's id comes from the Success data.
            startActivity(paymentNavigation().paymentStatusIntent(this@handleTopUp, state.data.order.id, true, false))
        }
    }
}

/** The content of the page's bottom sheet: the top-up's payment channels, whose choice creates the top-up order; empty while it is hidden. */
@Composable
internal fun AstroBalanceSheetContent(
    sheetType: MutableState<BalanceBottomSheet>,
    paymentOptionsState: State<List<PaymentOptionV2ItemDataModel>>,
    activity: AstroBalanceActivity,
    paymentChannel: MutableState<PaymentChannelDataModel>,
    productState: State<ProductDataModel>,
    launcher: ManagedActivityResultLauncher<android.content.Intent, ActivityResult>,
    balanceState: State<BalanceState>
) {
    // Any type other than PaymentOptions draws a 1dp box instead of nothing.
    if (sheetType.value != BalanceBottomSheet.PaymentOptions) {
        Box(modifier = Modifier.height(1.dp))
    } else {
        // Closing the list only hides the sheet; no channel is stored and no order is created.
        PaymentOptionList(paymentOptions = paymentOptionsState.value.toImmutableList(), onClose = { sheetType.value = BalanceBottomSheet.Hidden }) { channel ->
            paymentChannel.value = channel
            // The sheet hides at once, before the order request finishes.
            sheetType.value = BalanceBottomSheet.Hidden
            // The product is read at the moment of the tap. The launch runs in viewModelScope, so
            // it is not cancelled when the sheet leaves composition.
            activity.viewModel.viewModelScope.launch { CreateOrderSuspendLambda(activity.viewModel, channel, productState.value)() }
        }
    }
}

/**
 * The balance page: the total balance with its store and refund parts, the top-up products (a chosen one's total to pay
 * and Pay below), and the latest history with a way to all of it.
 */
@Composable
internal fun BalanceScreenBody(
    originalScaffoldState: ScaffoldState,
    goPayState: State<CalculateOrderState>,
    sheetType: MutableState<BalanceBottomSheet>,
    productState: State<ProductDataModel>,
    orderResultState: MutableState<TopUpOrderCalculateCostModel>,
    activity: AstroBalanceActivity,
    balanceState: State<BalanceState>,
    createPaymentState: State<BalanceCreateOrderState>,
    isInProgress: State<Boolean>,
    createAppPayOrderState: State<CalculateOrderState>,
    balanceHistoryState: State<BalanceHistoryState>
) {
    // The products come from the view model's cancelState LiveData. The value is null until the
    // first post, and the product list shows only on ProductListState.Success.
    val topUps = activity.viewModel.cancelState.observeAsState()
    // The chosen top-up's calculated cost, kept where the activity holds it, as each calculation arrives.
    LaunchedEffect(goPayState.value) { (goPayState.value as? CalculateOrderState.Success)?.let { orderResultState.value = it.data.cost } }
    // The Scaffold state comes from the activity, so snackbars shown there appear on this page.
    Scaffold(
        scaffoldState = originalScaffoldState,
        topBar = {
            ScreenContent(TopBarVariant.BackButtonTopBar.WithBackButton(stringResource(R.string.text_balance), ActionInvoker { activity.finish() }))
        },
        bottomBar = {
            if (productState.value.productId != 0) {
                // The bar appears once a product with a non-zero id is chosen. It shows loading
                // for every calculation state except Success, including failure, while the total
                // keeps the last successful cost.
                PaymentSummary(totalAmount = formatPrice(orderResultState.value.totalFinalPay), isLoading = goPayState.value !is CalculateOrderState.Success,
                    onClick = { sheetType.value = BalanceBottomSheet.PaymentOptions })
            }
        }
    ) { padding ->
        val balance = (balanceState.value as? BalanceState.Success)?.data
        // The history is empty unless the history state is Success.
        val history = (balanceHistoryState.value as? BalanceHistoryState.Success)?.data?.historyData.orEmpty()
        // The Scaffold insets are applied first, then a fixed 16dp margin.
        LazyColumn(modifier = Modifier.padding(padding).padding(16.dp)) {
            item {
                Text(text = stringResource(R.string.title_total_astro_balance), style = AppTheme.typography.bodySmall)
                // Before the balance loads, the three amounts render as empty text.
                Text(text = balance?.totalFmt.orEmpty(), style = AppTheme.typography.titleLarge)
                BalanceRow(stringResource(R.string.text_balance), balance?.astroBalanceFmt.orEmpty())
                BalanceRow(stringResource(R.string.text_refund_balance), balance?.refundBalanceFmt.orEmpty())
            }
            (topUps.value as? ProductListState.Success)?.data?.let { products ->
                item { Text(text = stringResource(R.string.title_astro_balance_topup), modifier = Modifier.padding(top = 24.dp), style = AppTheme.typography.titleLarge) }
                // Each product becomes its own lazy item, rebuilt whenever the product list
                // changes.
                products.forEach { product ->
                    item {
                        // A new ProductSelectedHandler is built on every tap and invoked with that
                        // product.
                        Row(modifier = Modifier.fillMaxWidth().clickable { ProductSelectedHandler(activity)(product) }.padding(top = 12.dp)) {
                            Text(text = product.productName, modifier = Modifier.weight(1f))
                            // A price that is not numeric passes null to formatPrice.
                            Text(text = formatPrice(product.productPrice.toDoubleOrNull()))
                        }
                    }
                }
            }
            item { Text(text = stringResource(R.string.text_astro_balance_history), modifier = Modifier.padding(top = 24.dp), style = AppTheme.typography.titleLarge) }
            history.forEach { entry ->
                item {
                    // trim removes the leftover space when the date or time is empty. For example,
                    // a date with an empty time leaves no trailing space.
                    Text(text = "${entry.date} ${entry.time}".trim(), modifier = Modifier.padding(top = 12.dp), style = AppTheme.typography.bodySmall)
                    // The label joins the transaction type and invoice the same way.
                    BalanceRow("${entry.transactionType} ${entry.invoice}".trim(), entry.amountFmt)
                }
            }
            // A full first page (five entries) may have more behind it: the whole history opens on its own page.
            if (history.size >= 5) {
                item {
                    // Opens the full history page with no extras.
                    AppButton(onClick = { activity.startActivity(Intent(activity, AstroBalanceHistoryActivity::class.java)) }, text = stringResource(R.string.text_see_more))
                }
            }
        }
    }
}

/**
 * Draws one row, with the label on the left and its value on the right.
 */
@Composable
private fun BalanceRow(label: String, value: String) {
    // Each row sits 8dp below the one before it.
    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        // weight(1f) gives the label all the width the value does not need, which pushes the value
        // to the end.
        Text(text = label, modifier = Modifier.weight(1f))
        Text(text = value)
    }
}
