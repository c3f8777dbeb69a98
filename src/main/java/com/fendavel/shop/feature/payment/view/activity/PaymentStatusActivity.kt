/*
 * Shows the payment status of one order and sends the user onward once that status or a payment
 * result is known. The order id comes from the "ExtraOrderId" extra, defaulting to 0, and the view
 * model is asked for its status in onCreate and again on every onResume. A Compose tree observes
 * three view-model streams to set the loading flag and deadline timer and to navigate when payment
 * is verified or expired. A separate LiveData observer, stateObserver, does the one-time checkout
 * redirect and the cancel-direction routing. Results returned to resultLauncher are mapped by
 * navigateByPaymentChannel to a result screen, order detail or the orders tab.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.OrderStatus
import com.fendavel.shop.feature.payment.api.modelextra.PaymentChannelType
import com.fendavel.shop.feature.payment.api.modelextra.PaymentResult
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.TimeZone
import checkout.CheckoutResult as PaymentHub
import toast.AppToast
import app.navigation2.NavigationHost as HomeHub
import app.navigation2.TabDestination
import navigation.OrderNavigator
import app.banner2.BannerState as OrderHub
import portal.PortalNavigator
import state.CancelOrderState
import app.state2.OrderCancelDirection
import app.state2.PaymentEffect as PaymentStatusEvent
import app.state2.PaymentStatusState
import theme.AppTheme
import snackbar.SnackbarType as ToastType
import app.util2.ActivityUtils
import app.payment.presentation.PaymentStatusViewModel
import app.payment.ui.PaymentStatusCoroutine

class PaymentStatusActivity : ComponentActivity() {

    /**
     * Koin view model tied to this activity; every screen state, cancel state and tracking call
     * goes through it.
     */
    internal val viewModel by viewModel<PaymentStatusViewModel>()
    /**
     * Resolved on first use under a synchronized lazy; all navigation in this class runs through
     * its navigate blocks.
     */
    internal val hub by inject<PortalNavigator>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLightStatusBar(this)

        intent.apply {
            // A missing extra gives 0, which is still sent to getPaymentStatus as is.
            val orderId = getIntExtra("ExtraOrderId", 0)
            // Milliseconds the device zone differs from UTC right now, DST included; taken once,
            // so a zone change while open is not seen. At UTC+7 this is 25,200,000, so an expiry
            // of 100,000,000 becomes a timer value of 74,800,000.
            val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis())

            viewModel.getPaymentStatus(orderId)
            setContent {
                val scaffoldState = rememberScaffoldState()
                // Idle and an empty PaymentStatusState are only the values used before the
                // LiveData emits.
                val paymentEvent = viewModel.purchaseStatus.observeAsState(PaymentStatusEvent.Idle)
                val paymentStatus = viewModel.paymentStatus.observeAsState(PaymentStatusState())
                val showLoading = remember { mutableStateOf(false) }
                val paymentDeadlineTimer = remember { mutableStateOf(0L) }
                val toastType = remember { mutableStateOf(ToastType.General) }
                val cancelOrderState = viewModel.cancelOrderState.collectAsState(CancelOrderState.Idle)

                // Restarts whenever the collected cancel state changes; toastType is passed so the
                // handler can set the snackbar style shared with the screen.
                LaunchedEffect(cancelOrderState.value) {
                    onCancelOrderStateChanged(
                        this@PaymentStatusActivity,
                        orderId,
                        scaffoldState,
                        cancelOrderState.value,
                        toastType
                    )
                }
                LaunchedEffect(paymentEvent.value) {
                    // Keyed on the event value but given the State holder itself, so the handler
                    // reads whatever value is current when it runs.
                    onPaymentEvent(scaffoldState, paymentEvent, toastType)
                }

                // Loading shows while either the status request or a cancellation is in progress.
                showLoading.value = paymentStatus.value.isLoading ||
                    cancelOrderState.value is CancelOrderState.Loading

                // Runs only once a data model is present; the timer is reassigned on every
                // recomposition from the offset taken in onCreate.
                paymentStatus.value.paymentStatusDataModel?.let { data ->
                    paymentDeadlineTimer.value = data.paymentExpDate - offset
                    val status = data.paymentStatus
                    // Keyed on the data model, so the navigation below runs once per distinct
                    // model rather than on each recomposition.
                    LaunchedEffect(data) {
                        if (status == OrderStatus.PAYMENT_VERIFIED.status) {
                            // Only the "ASTRO_BALANCE" method goes straight to the result screen
                            // as a success with an Undefined channel and closes this screen; other
                            // verified payments open the order flow and leave this activity on the
                            // back stack.
                            if (data.paymentMethod == "ASTRO_BALANCE") {
                                hub.navigate(PaymentHub::class) {
                                    startActivity(
                                        paymentNavigation().paymentResultIntent(
                                            activity = this@PaymentStatusActivity,
                                            orderId = orderId,
                                            paymentResult = PaymentResult.PaymentSuccess(PaymentChannelType.Undefined)
                                        )
                                    )
                                }
                                finish()
                            } else {
                                navigateToOrderFlow(this@PaymentStatusActivity)
                            }
                        } else if (status == OrderStatus.PAYMENT_EXPIRED.status) {
                            // An expired payment also opens the order flow; any other status keeps
                            // the user here.
                            navigateToOrderFlow(this@PaymentStatusActivity)
                        }
                    }
                }

                // The toast is shown on every composition while a cancel direction is set,
                // independently of the navigation stateObserver does for the same direction.
                paymentStatus.value.requestCancelDirection?.let {
                    AppToast.Show(
                        stringResource(R.string.title_success_cancel_order),
                        0,
                        PaddingValues(bottom = 32.dp)
                    )
                }

                AppTheme {
                    // The screen gets the mutable holders themselves, so it reads the same
                    // loading, timer and toast state set above.
                    PaymentStatusScreen(
                        activity = this@PaymentStatusActivity,
                        scaffoldState = scaffoldState,
                        toastType = toastType,
                        showLoading = showLoading,
                        paymentDeadlineTimer = paymentDeadlineTimer,
                        paymentStatus = paymentStatus,
                        orderId = orderId,
                    )
                }
            }
            // Bound to the activity lifecycle, so it only fires while started and is removed on
            // destroy.
            viewModel.paymentStatus.observe(
                this@PaymentStatusActivity,
                Observer(stateObserver(orderId)))

            // Back always goes to the orders tab and closes this screen instead of plain back
            // navigation.
            onBackPressedDispatcher.addCallback(this@PaymentStatusActivity) {
                openOrders()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On first start this runs right after the fetch in onCreate; it also refreshes the status
        // when the user returns from another screen.
        intent.getIntExtra("ExtraOrderId", 0).let { orderId ->
            viewModel.getPaymentStatus(orderId)
        }
    }

    /**
     * hasRedirection makes the redirect decision happen once per status state: the first state
     * with a data model either redirects or not, then the flag is set to true either way. With
     * "ExtraRedirectToPaymentScreen" false, no redirect happens but the flag is still set.
     */
    private fun stateObserver(orderId: Int) : (PaymentStatusState) -> Unit = { r ->
        r.paymentStatusDataModel?.let {
            if (!r.hasRedirection) {
                val redirectToPaymentScreen = intent.getBooleanExtra(
                    "ExtraRedirectToPaymentScreen",
                    false
                )
                // A blank checkout URL never redirects, even when the caller asked for it.
                if (it.paymentCheckoutUrl.isNotBlank() && redirectToPaymentScreen) {
                    redirectToPayment(
                        activity = this@PaymentStatusActivity,
                        orderId = orderId,
                        url = it.paymentCheckoutUrl
                    )
                }

                // Writing the flag back into the view model's LiveData stops later emissions from
                // repeating the check.
                viewModel.paymentStatusLiveData.value = viewModel.paymentStatusLiveData.value?.copy(
                    hasRedirection = true
                )
            }
        }

        r.requestCancelDirection?.let { direction ->
            when (direction) {
                is OrderCancelDirection.GoToOrderDetail -> {
                    // Opens order detail without finishing, unlike the cart branch.
                    navigateToOrderFlow(this)
                }

                is OrderCancelDirection.GoToCart -> {
                    // Opens the home host on the cart tab, passing the "ExtraIsSuper" extra along,
                    // then closes this screen.
                    hub.navigate(HomeHub::class) {
                        startActivity(
                            navController.createIntent(
                                this@PaymentStatusActivity,
                                TabDestination.CART,
                                intent.getBooleanExtra("ExtraIsSuper", false)
                            )
                        )
                    }
                    finish()
                }
            }

        }
    }

    /**
     * Builds the home intent for the orders tab, starts it as the root of a fresh task and
     * finishes this activity.
     */
    private fun openOrders() {
        hub.navigate(HomeHub::class) {
            navController
                .createIntent(
                    this@PaymentStatusActivity,
                    TabDestination.ORDERS,
                    intent.getBooleanExtra("ExtraIsSuper", false)
                ).apply {
                    // CLEAR_TASK with NEW_TASK drops every activity in the current task, so back
                    // from the orders tab does not return to checkout screens.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                }
        }
        this@PaymentStatusActivity.finish()
    }

    /**
     * Reads the order id from the given activity's intent and does not finish, so callers decide
     * whether this screen stays.
     */
    internal fun navigateToOrderFlow(activity: PaymentStatusActivity) {
        activity.intent.getIntExtra("ExtraOrderId", 0).let { orderId ->
            activity.hub.navigate(OrderHub::class) {
                activity.startActivity(createIntent(activity, orderId))
            }
        }
    }

    /**
     * Registered as a property initializer, which keeps it before the activity reaches STARTED as
     * the Activity Result API requires.
     */
    internal val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultData: Intent? = result.data

            // No data or no extra gives an empty URL, and no channel extra gives Undefined, so
            // both branches below can run on defaults.
            val fullUrl =
                resultData?.getStringExtra("ExtraFullUrl")
                    ?: ""

            val paymentType = resultData?.getParcelableExtra<PaymentChannelType>(
                "ExtraPaymentType"
            )
                ?: PaymentChannelType.Undefined

            // RESULT_OK with null data does nothing at all.
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {

                    // Only a returned URL counts as a completed purchase for tracking; an OK
                    // result without one just opens the order flow.
                    if (fullUrl.isNotEmpty()) {
                        viewModel.trackPurchase()
                        navigateByPaymentChannel(
                            fullUrl = fullUrl,
                            paymentType = paymentType,
                            isSuccess = true
                        )
                    } else {
                        navigateToOrderFlow(this@PaymentStatusActivity)
                    }

                }
            } else {
                // Any non-OK result carrying an error message is passed up to this screen's caller
                // as RESULT_CANCELED, with a null message sent as empty.
                if ((resultData != null) && (resultData.hasExtra("ExtraErrorMessage"))) {
                    val checkoutResult = Intent().apply {
                        putExtra(
                            "ExtraErrorMessage",
                            resultData.getStringExtra("ExtraErrorMessage") ?: ""
                        )
                    }
                    setResult(RESULT_CANCELED, checkoutResult)
                    finish()
                } else {
                    // Without an error message or URL a failed result leaves the user here.
                    if (fullUrl.isNotEmpty()) {
                        navigateByPaymentChannel(
                            fullUrl = fullUrl,
                            paymentType = paymentType,
                            isSuccess = false
                        )
                        finish()
                    }
                }
            }
        }

    /**
     * Branches are checked in order and the first match wins: an OVO status URL beats any channel
     * type, channel types beat the generic "payment-success" and "payment-status" URLs, and if
     * nothing matches nothing happens.
     */
    private fun navigateByPaymentChannel(
        fullUrl: String,
        paymentType: PaymentChannelType,
        isSuccess: Boolean
    ) {
        when {
            fullUrl.contains("payment-ovo-status") -> {

                // the order id starts at a fixed offset and ends at the last path separator
                val startIndex = 32
                // The id ends before the last "/", so the parsed text is whatever lies between the
                // fixed start and that slash.
                val fullUrlLength = fullUrl.lastIndexOf("/")
                val newID = fullUrl.substring(startIndex, fullUrlLength)
                // Parsed with toInt, unlike the "payment-status" branch below, which returns on an
                // unreadable id.
                val orderId = OrderNavigator.toOrderId(newID.toInt())

                hub.navigate(PaymentHub::class) {
                    paymentNavigation().paymentResultIntent(
                        this@PaymentStatusActivity,
                        orderId,
                        if (fullUrl.contains("payment-success")) {
                            PaymentResult.PaymentSuccess(PaymentChannelType.OVO)
                        } else {
                            PaymentResult.PaymentFailed(PaymentChannelType.OVO)
                        }).also { i -> startActivity(i) }
                }

            }

            // These two channel branches take success straight from isSuccess and finish after
            // starting the result screen.
            paymentType is PaymentChannelType.GoPayLater -> {
                hub.navigate(PaymentHub::class) {
                    paymentNavigation().paymentResultIntent(
                        activity = this@PaymentStatusActivity,
                        orderId = intent.getIntExtra("ExtraOrderId", 0),
                        paymentResult =
                            if (isSuccess) {
                                PaymentResult.PaymentSuccess(PaymentChannelType.GoPayLater)
                            } else {
                                PaymentResult.PaymentFailed(PaymentChannelType.GoPayLater)
                            }
                    ).also { i ->
                        startActivity(i)
                        finish()
                    }
                }
            }
            paymentType is PaymentChannelType.GoPay -> {
                hub.navigate(PaymentHub::class) {
                    paymentNavigation().paymentResultIntent(
                        activity = this@PaymentStatusActivity,
                        orderId = intent.getIntExtra("ExtraOrderId", 0),
                        paymentResult =
                            if (isSuccess) {
                                PaymentResult.PaymentSuccess(PaymentChannelType.GoPay)
                            } else {
                                PaymentResult.PaymentFailed(PaymentChannelType.GoPay)
                            }
                    ).also { i ->
                        startActivity(i)
                        finish()
                    }
                }
            }
            paymentType is PaymentChannelType.ShopeePay -> {
                hub.navigate(PaymentHub::class) {
                    paymentNavigation().paymentResultIntent(
                        activity = this@PaymentStatusActivity,
                        orderId = intent.getIntExtra("ExtraOrderId", 0),
                        paymentResult =
                        if (!isSuccess && !fullUrl.contains("payment-status")) {
                            PaymentResult.PaymentFailed(PaymentChannelType.ShopeePay)
                        } else {
                            PaymentResult.PaymentSuccess(PaymentChannelType.ShopeePay)
                        }
                    ).also { i ->
                        startActivity(i)
                        finish()
                    }
                }
            }
            // Reached only when no channel branch matched; openOrders also finishes this activity.
            fullUrl.contains("payment-success") -> {
                openOrders()
            }
            fullUrl.contains("payment-status") -> {

                // the order id starts at a fixed offset and ends at the query string
                val startIndex = 28
                // Without a "?", the id runs to the end of the URL; an unreadable id opens nothing.
                val fullUrlLength = fullUrl.indexOf("?").let { if (it < 0) fullUrl.length else it }
                // coerceAtMost keeps the start no later than the end: for a 20-character URL with
                // no "?", both are 20 and the substring is empty rather than out of range.
                val newID = fullUrl.substring(startIndex.coerceAtMost(fullUrlLength), fullUrlLength)
                val orderId = OrderNavigator.toOrderId(newID.toIntOrNull() ?: return)

                // Opens order detail without finishing this screen.
                hub.navigate(OrderHub::class) {
                    createIntent(this@PaymentStatusActivity, orderId).also { i -> startActivity(i) }
                }
            }
        }
    }

    /**
     * Uses the view model's current data model rather than the observed one and does nothing when
     * there is none; the coroutine runs in lifecycleScope, so it is cancelled when the activity is
     * destroyed.
     */
    private fun redirectToPayment(activity: PaymentStatusActivity, orderId: Int, url: String) {
        activity.apply {
            viewModel.paymentStatusLiveData.value?.let { state ->
                state.paymentStatusDataModel?.let {
                    lifecycleScope.launch {
                        PaymentStatusCoroutine(activity, it, orderId, url)()
                    }
                }
            }
        }
    }
}
