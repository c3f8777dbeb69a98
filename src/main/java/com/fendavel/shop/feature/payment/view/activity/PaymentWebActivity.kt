/*
 * Hosts the web payment page. It reads the payment URL, order ID and e-wallet type from the
 * launching intent, then renders a title bar, the page content and a snackbar. The view model's
 * cardState drives both the page content and a lifecycle-bound result handler, while callbackUrl
 * feeds the snackbar. The loading flag lives in composition and is toggled through the title bar.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import android.app.Activity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.fendavel.shop.feature.payment.api.modelextra.PaymentChannelType
import app.state2.PaymentWebState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.ui.BackPressFinisher
import app.payment.ui.PaymentResultHandler
import app.payment.presentation.PaymentCallbackViewModel

class PaymentWebActivity : ComponentActivity() {
    companion object {
        /**
         * Used when the intent carries no order ID extra.
         */
        private const val DEFAULT_ORDER_ID = 0
    }

    internal val viewModel: PaymentCallbackViewModel by viewModel()
    /**
     * Read lazily on first access; null when the intent has no such extra.
     */
    internal val eWalletType: PaymentChannelType? by lazy {
        intent.getParcelableExtra<PaymentChannelType>("ExtraEWalletType")
    }

    /** The page hands the payment on to another app or link: the caller hears that it went on. */
    internal fun prepareExternalNavigation() {
        setResult(Activity.RESULT_OK)
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urlPayment = intent.getStringExtra("ExtraUrl")
        val orderId = intent.getIntExtra("ExtraOrderId", DEFAULT_ORDER_ID)
        // Observed with this activity as lifecycle owner, so the handler gets updates only while
        // the activity is at least started.
        viewModel.cardState.observe(this, PaymentResultHandler(this))

        // Bound to this activity's lifecycle; back presses go to BackPressFinisher instead of the
        // default handling.
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressFinisher(this))
        setContent {
            // Starts from an empty PaymentWebState until the LiveData emits.
            val state by viewModel.cardState.observeAsState(PaymentWebState())
            val message by viewModel.callbackUrl.observeAsState()
            val snackbarHostState = remember { SnackbarHostState() }
            val coroutineScope = rememberCoroutineScope()
            // Kept across recompositions; the title bar reads it and changes it through
            // setShowLoading.
            var showLoading by remember { mutableStateOf(false) }
            // A null message shows nothing; the effect restarts only when the message value
            // changes, so an equal text emitted again shows no new snackbar.
            if (message != null) {
                // Shows the latest error message in the snackbar
                LaunchedEffect(message) {
                    // Launched in the remembered scope rather than the effect's own, so a newer
                    // message does not cancel the one on screen; SnackbarHostState shows them in
                    // turn.
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar(message.orEmpty())
                    }
                }
            }
            // PaymentWebTitle and PaymentWebContent are built as objects and invoked at once, so
            // they compose here with the current state and loading flag.
            Scaffold(
                topBar = {
                    PaymentWebTitle(
                        activity = this@PaymentWebActivity,
                        showLoading = showLoading,
                        setShowLoading = { showLoading = it }
                    )()
                },
                bottomBar = {
                    SnackbarHost(hostState = snackbarHostState)
                },
            ) { innerPadding ->
                PaymentWebContent(
                    activity = this@PaymentWebActivity,
                    urlPayment = urlPayment,
                    orderId = orderId,
                    state = state
                )()

            }
        }
    }
}
