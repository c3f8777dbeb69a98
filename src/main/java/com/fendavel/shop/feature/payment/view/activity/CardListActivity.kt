/*
 * Lists the user's saved cards on a Compose screen fed by the view model's UI state. Back, item
 * taps and the add-card button are each handled by a separate handler object built with this
 * activity. Every onResume resets the state to Loading and fetches all cards again, so the list is
 * current whenever the user returns to the screen.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.payment.ui2.CardFormScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.presentation.fetchAllCards
import app.payment.presentation.CardListResult
import app.payment.presentation.CardListViewModel
import app.util2.ActivityUtils

class CardListActivity : ComponentActivity() {
    private val viewModel by viewModel<CardListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityUtils.setUp(this)
        setContent {
            // Idle is shown until the first value arrives, and collection pauses while the
            // activity is below STARTED.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle(initialValue = CardListResult.Idle)
            CardFormScreen(
                onBack = CardListCloseAction(this),
                state = uiState,
                onCardSelected = CardListItemClickHandler(this),
                onAddCard = AddNewCardClickHandler(this)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Show the loading state, then reload all cards
        viewModel.uiState.value = CardListResult.Loading
        // Runs in the view model's scope, so the fetch is tied to the view model's life rather
        // than to this activity instance.
        viewModel.viewModelScope.launch { viewModel.fetchAllCards() }
    }
}
