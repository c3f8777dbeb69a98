/*
 * Shows the outcome of a payment, with the order's details and the balance, and sends the shopper
 * on afterwards. The intent supplies a PaymentResultContentModel and an order id. The view model's
 * order and balance states are reloaded on every onResume and feed the detail content, and a
 * failed order load shows a snackbar. System back calls navigateAfterResult, which opens the
 * ORDERS tab for every wallet type and then finishes.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import alerts.ScreenContent
import alerts.TopBarVariant
import app.payment.ui.OrderActionSection
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import app.payment.model.PaymentType2
import app.payment.presentation.PaymentResultViewModel
import app.payment.ui.PaymentResultNavigationLambda
import app.state2.BalanceState
import app.state2.OrderDetailState
import app.util2.ActivityUtils
import com.fendavel.shop.R
import com.fendavel.shop.feature.payment.model.PaymentResultContentModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator

class PaymentResultActivity : ComponentActivity() {

    internal val viewModel by viewModel<PaymentResultViewModel>()
    internal val service: PortalNavigator by inject()

    /**
     * Every exit from this screen comes here: top bar, content and system back. Each lands on
     * ORDERS.
     */
    internal fun navigateAfterResult(walletType: PaymentType2?) {
        val defaultTab = TabDestination.ORDERS
        // Routed through the injected PortalNavigator, keyed by NavigationHost, with a lambda
        // holding this activity and the tab. finish then closes the result screen, so it is not
        // left on the back stack.
        service.navigate(NavigationHost::class, PaymentResultNavigationLambda(this, defaultTab))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLightStatusBar(this)
        // Null when the extra is absent. The toolbar action and the bottom handler then receive
        // null, and the wallet type falls back to OTHER.
        val contentModel =
            intent.getParcelableExtra<PaymentResultContentModel>("ExtraPaymentResultInfo")
        // 0 when the extra is missing, and that 0 still reaches the action handler here and
        // loadOrder in onResume.
        val orderId = intent.getIntExtra("ExtraOrderId", DEFAULT_VALUE)

        setContent {
            val scaffoldState = rememberScaffoldState()
            val orderState =
                viewModel.orderState.observeAsState(OrderDetailState.LoadingState)
            val productState =
                viewModel.balanceState.observeAsState(BalanceState.IdleState)
            val snackbarHostState = remember { SnackbarHostState() }
            val coroutineScope = rememberCoroutineScope()

            // Keyed on the failure, so its snackbar shows once, not on every recomposition.
            if (orderState.value is OrderDetailState.FailureState) {
                // The inner launch uses the composition's scope, so the snackbar keeps showing
                // after orderState moves off the failure and this effect leaves composition and is
                // cancelled.
                LaunchedEffect(orderState.value) {
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar(getString(R.string.common_error_message))
                    }
                }
            }

            // The remember calls below are keyed on contentModel, which never changes after
            // onCreate. So the toolbar action and the action handler are built once for the life
            // of the composition, not on every recomposition.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                scaffoldState = scaffoldState,
                topBar = {
                    ScreenContent(
                        TopBarVariant.BackButtonTopBar.WithBackButton(
                            stringResource(R.string.toolbar_payment_status),
                            remember(contentModel) { PaymentResultToolbarAction(this@PaymentResultActivity, contentModel) }
                        )
                    )
                },
                bottomBar = {
                    Column {
                        // Shows snackbarHostState, the same host the failure effect above writes
                        // to, placed just above the action buttons.
                        SnackbarHost(hostState = snackbarHostState)
                        // The order's page (the balance page after a top-up), then this screen closes.
                        OrderActionSection(
                            showSingleButton = true,
                            walletType = contentModel?.walletType ?: PaymentType2.OTHER,
                            onAction = remember(contentModel) { PaymentResultActionHandler(contentModel, this@PaymentResultActivity, orderId) }
                        )
                    }
                }
            ) { padding ->
                PaymentResultOrderDetailLambda(contentModel, this@PaymentResultActivity, orderState, productState)(padding)
            }
        }


        // Replaces the default back behaviour, so system back never just pops this screen; it
        // always goes through navigateAfterResult.
        onBackPressedDispatcher.addCallback(this) {
            navigateAfterResult(contentModel?.walletType)
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {
            // Read from the intent again because onCreate's local is out of scope here; a missing
            // extra gives 0, for example loadOrder(orderId = 0).
            val orderId = intent.getIntExtra("ExtraOrderId", DEFAULT_VALUE)
            // Reset to Idle before reloading, so a failure already shown leaves composition and a
            // repeated failure from the new load shows its snackbar again. The reload also
            // refreshes order and balance after returning from a screen opened here.
            mutableOrderState.value = OrderDetailState.IdleState
            loadOrder(orderId = orderId)
            loadBalance()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
