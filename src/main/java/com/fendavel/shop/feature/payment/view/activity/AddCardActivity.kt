/*
 * Drives a Compose add-card form from AddCardViewModel's ActionState LiveData. Each recomposition
 * maps that state to the loading flag. A successful FinishState navigates through the injected
 * PortalNavigator, and the "ExtraIsFromPayment" extra picks the target. A FailureState shows its
 * message in a snackbar and reports it to analytics and the order error repository. The four card
 * fields survive configuration changes through rememberSaveable, while the field-error state and
 * the loading flag are only remembered.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import alerts.CardFieldError
import analytics.CommonPropertyModel
import app.state2.ActionState
import checkout.CheckoutResult
import com.fendavel.shop.R
import com.fendavel.shop.core.network.model.CustomerAddress
import app.payment.ui.AddCardNavigator
import app.payment.ui.AddCardResultHandler
import kotlinx.coroutines.launch
import app.navigation2.NavigationHost
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import theme.AppTheme
import app.util2.hideKeyboard
import app.payment.presentation.AddCardViewModel

class AddCardActivity : ComponentActivity() {
    internal val viewModel by viewModel<AddCardViewModel>()

    private val navigator: PortalNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideKeyboard()
        setContent {
            val scaffoldState = rememberScaffoldState()
            val snackbarHostState = remember { SnackbarHostState() }
            val scope = rememberCoroutineScope()
            val isLoading = remember { mutableStateOf(false) }
            // Reads ReadyState until the LiveData emits, and any later emission recomposes this
            // block and reruns the when below.
            val data = viewModel.state.observeAsState(ActionState.ReadyState).value
            val dataState = remember { mutableStateOf(CardFieldError()) }
            val cardNumber = rememberSaveable { mutableStateOf("") }
            val cardName = rememberSaveable { mutableStateOf("") }
            val cardExpiry = rememberSaveable { mutableStateOf("") }
            val cardCvv = rememberSaveable { mutableStateOf("") }

            // Recomputed on every recomposition, so the spinner follows the state with no extra
            // bookkeeping: BusyState gives true and every other state gives false.
            isLoading.value = data is ActionState.BusyState

            // Only the snackbar is wrapped in an effect, so the other branch bodies run on every
            // composition that sees their state.
            when (data) {
                is ActionState.FinishState -> {
                    if (data.isSuccess) {
                        val isFromPayment = intent.getBooleanExtra(
                            "ExtraIsFromPayment",
                            false
                        )
                        // true sends the result through AddCardResultHandler toward
                        // NavigationHost, while false or a missing extra goes to CheckoutResult
                        // through AddCardNavigator.
                        if (isFromPayment)
                            navigator.navigate(
                                NavigationHost::class,
                                AddCardResultHandler(this)
                            )
                        else
                            navigator.navigate(
                                CheckoutResult::class,
                                AddCardNavigator(this)
                            )
                    }
                }

                is ActionState.FailureState -> {
                    // Uses the generic server-error string when the exception has no message, so
                    // the snackbar and analytics always get text.
                    val message =
                        data.error.message ?: getString(R.string.err_internal_server)
                    // Keyed on the failure, so its snackbar shows once, not on every
                    // recomposition.
                    LaunchedEffect(data) {
                        scope.launch {
                            snackbarHostState.showSnackbar(message)
                        }
                    }

                    // Track and log the failed card input
                    val addCardViewModel = viewModel
                    // The address may be null, in which case addressId is sent as null.
                    val address: CustomerAddress? = addCardViewModel.userSession.getSelectedAddress()
                    // userId is null when the session id is not numeric, so "42" gives 42 but
                    // "abc" gives null.
                    addCardViewModel.paymentAnalytics.trackOrderFailed(
                        CommonPropertyModel(
                            eventCategory = "cart",
                            eventAction = "failed input cc",
                            eventLabel = message,
                            addressId = address?.id,
                            screenName = "cart",
                            userId = addCardViewModel.userSession.getUserId().toIntOrNull()
                        )
                    )
                    // Logs the same message, wrapped in an Exception, under the "failed input cc"
                    // label.
                    addCardViewModel.orderAnalyticRepository.error("", "failed input cc", Exception(message))
                }

                else -> Unit
            }

            AppTheme {
                // Receives every state holder created above, so the form's edits and the loading
                // flag go through these shared objects. The call returns a composable that is
                // invoked at once.
                AddCardThemeLambda(
                    scaffoldState,
                    this@AddCardActivity,
                    snackbarHostState,
                    cardNumber,
                    cardName,
                    cardExpiry,
                    dataState,
                    isLoading,
                    cardCvv
                )(this)
            }
        }
    }

}
