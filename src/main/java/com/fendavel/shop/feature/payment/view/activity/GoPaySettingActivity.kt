/*
 * Shows the GoPay wallet setting with its balance, customer info, a status message and an unlink
 * action. Three LiveData streams from the view model become Compose state. Two effects turn
 * balance and unlink results into the local message and balance text, and the linked flag is
 * derived from the balance state. Unlinking runs as an action object launched in the view model's
 * scope.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.fendavel.shop.core.network.model.CustomerInfo
import components.GoPaySettingContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.presentation.GoPayBalanceState
import app.payment.presentation.GoPaySettingViewModel
import app.payment.presentation.UnlinkResult
import app.payment.presentation.UnlinkGoPayAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.util2.ActivityUtils

class GoPaySettingActivity : ComponentActivity() {
    private val viewModel by viewModel<GoPaySettingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setUp(this)

        setContent {
            // This has no initial value, so it is null until the first emission, and the content
            // gets an empty CustomerInfo meanwhile.
            val customerInfo = viewModel.customerInfo.observeAsState()
            val balanceState = viewModel.balanceState.observeAsState(GoPayBalanceState.Loading)
            val unlinkState = viewModel.events.observeAsState(UnlinkResult.Idle)
            // remember keeps one derived state across recompositions, and it is recalculated only
            // when the balance state it reads changes.
            val isLinked = remember { derivedStateOf(IsLinkedStateProvider(balanceState)) }
            // Both strings start empty and are written only by the effects below.
            val message = remember { mutableStateOf("") }
            val balanceString = remember { mutableStateOf("") }

            // Restarts whenever a new unlink result arrives, so each change is handled once.
            LaunchedEffect(unlinkState.value) {
                goPayUnlinkResultCollector(this@GoPaySettingActivity, unlinkState, message)
            }
            // Likewise reruns on each new balance state to refresh the message and balance text.
            LaunchedEffect(balanceState.value) {
                collectPaymentSetting(balanceState, message, balanceString)
            }
            GoPaySettingContent(
                "GoPay",
                balanceString = balanceString.value,
                customerInfo = customerInfo.value ?: CustomerInfo(),
                message = message.value,
                isEnable = isLinked.value,
                onFinish = GoPaySettingFinisher(this),
                unLink = { viewModel.viewModelScope.launch { UnlinkGoPayAction(viewModel)() } }
            )
        }
    }
}
