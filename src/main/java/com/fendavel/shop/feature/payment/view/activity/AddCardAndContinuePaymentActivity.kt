/*
 * Runs a Compose card-entry screen that adds a card and continues payment, driven by three streams
 * from CreditCardViewModel: card check state, card list state and payment UI state. Each stream is
 * collected into Compose state and handled in its own LaunchedEffect keyed on the current value,
 * so a handler runs once for each distinct value rather than on every recomposition. All three
 * handlers share the isLoading flag that the scaffold also reads. The card check and payment UI
 * handlers also get the snackbar host to show messages.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import card.CardState
import app.payment.presentation.CardListState
import app.state2.PaymentCheck
import com.fendavel.shop.feature.payment.view.presentation.contract.PaymentUiState
import app.navigation2.NavigationHost
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import app.util2.hideKeyboard
import app.payment.presentation.CreditCardViewModel

class AddCardAndContinuePaymentActivity : ComponentActivity() {
    internal val viewModel by viewModel<CreditCardViewModel>()

    val navigator: NavigationHost by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideKeyboard()
        setContent {
            val scaffoldState = rememberScaffoldState()
            val snackbarHostState = remember { SnackbarHostState() }
            val scope = rememberCoroutineScope()
            val isLoading = remember { mutableStateOf(false) }
            // Both this and cardListState read Idle until their flows emit.
            val cardState =
                viewModel.cardState.collectAsState(PaymentCheck.Idle)
            val cardListState = viewModel.cardListState.collectAsState(CardListState.Idle)
            // The starting field-check state is kept across recompositions but not across
            // configuration changes, unlike the saveable card fields below.
            val dataState = remember { mutableStateOf(CardState(0)) }
            val cardNumber = rememberSaveable { mutableStateOf("") }
            val cardHolder = rememberSaveable { mutableStateOf("") }
            val cardExpiry = rememberSaveable { mutableStateOf("") }
            val cardCvv = rememberSaveable { mutableStateOf("") }
            // Keyed on the value rather than the State object. A new value cancels a still-running
            // handler and starts a fresh one, and equal consecutive values do not trigger it
            // again.
            LaunchedEffect(cardState.value) {
                handleCardState(
                    isLoading,
                    this@AddCardAndContinuePaymentActivity,
                    scope,
                    cardState,
                    snackbarHostState
                )
            }
            // Same keying as above, so the handler runs once for each new list state.
            LaunchedEffect(cardListState.value) {
                handleCardListState(isLoading, this@AddCardAndContinuePaymentActivity, cardListState)
            }
            // collectAsStateWithLifecycle collects only while the activity is at least started,
            // whereas the two collectAsState calls above collect as long as the composition lives.
            // Ready is shown before the first emission.
            val stateAction = viewModel.uiStateFlow.collectAsStateWithLifecycle(PaymentUiState.Ready).value
            LaunchedEffect(stateAction) {
                handlePaymentUiState(
                    isLoading,
                    stateAction,
                    this@AddCardAndContinuePaymentActivity,
                    scope,
                    snackbarHostState
                )
            }
            AppTheme {
                AddCardAndContinuePaymentScaffold(
                    scaffoldState,
                    this,
                    snackbarHostState,
                    cardNumber,
                    cardHolder,
                    cardExpiry,
                    dataState,
                    isLoading,
                    cardCvv
                )
            }
        }
    }
}
