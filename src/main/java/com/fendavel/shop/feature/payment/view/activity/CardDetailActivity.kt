/*
 * Shows one saved card's details in Compose, driven by the view model's state, which is observed
 * as LiveData. The card id comes from the launching intent and is fetched again on every onResume,
 * so the screen refreshes each time the user returns to it. Each new state also restarts a
 * delete-handling effect bound to this activity.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.presentation.fetchDetailCard
import app.payment.presentation.CreditDetailViewModel
import app.payment.presentation.DetailCardState
import portal.PortalNavigator
import theme.AppTheme
import app.util2.ActivityUtils

class CardDetailActivity : ComponentActivity() {
    internal val viewModel by viewModel<CreditDetailViewModel>()

    internal val service by inject<PortalNavigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityUtils.setUp(this)
        setContent {
            val detailCardState = viewModel.state.observeAsState(DetailCardState())
            // Keyed on the state value, so the effect is cancelled and started again whenever a
            // new state arrives, not on every recomposition.
            LaunchedEffect(detailCardState.value) { CardDeleteEffect(detailCardState, this@CardDetailActivity)() }
            AppTheme {
                CardDetailContent(this@CardDetailActivity, detailCardState)(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // With no id extra, the card id falls back to 0 and that id is still fetched.
        val cardId = intent.getIntExtra("ExtraCardId", 0)
        // Show the loading state, then reload the card
        val currentState = viewModel.state.value
        // If no state has been set yet, the copy is null and null is what gets passed on.
        viewModel.setState(currentState?.copy(loading = true))
        viewModel.viewModelScope.launch { viewModel.fetchDetailCard(cardId) }
    }
}
