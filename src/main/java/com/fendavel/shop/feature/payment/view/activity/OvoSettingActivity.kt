/*
 * Shows the settings for a linked OVO wallet and hands unlinking to an UnlinkOvoFunction built on
 * the view model. The view model's uiState drives the screen. A LoadOvoData state fills the shown
 * phone number and a Failure fills the error text. Loading turns on the container's clear action,
 * and Empty ends the screen with RESULT_OK.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.payment.presentation.XenditEWalletBalanceState
import app.errors.getDisplayMessage
import app.payment.presentation.OvoSettingViewModel
import app.util2.ActivityUtils
import com.fendavel.shop.core.network.model.CustomerInfo
import app.payment.ui2.EWalletSettingContainer
import org.koin.androidx.viewmodel.ext.android.viewModel

class OvoSettingActivity : ComponentActivity() {

    private val viewModel by viewModel<OvoSettingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLightStatusBar(this)
        setContent {
            val customerInfoState = viewModel.customerInfo.observeAsState()
            val uiState = viewModel.uiState.observeAsState(XenditEWalletBalanceState.Idle)
            // derivedStateOf reads uiState inside, so isLoading follows every new state without
            // the remember needing a key.
            val isLoading by remember {
                derivedStateOf { uiState.value is XenditEWalletBalanceState.Loading }
            }
            // Empty until a linked balance arrives. Only that state writes the number, so later states
            // keep the last linked value.
            var errorMessage by remember { mutableStateOf("") }
            var linkedPhoneNumber by remember { mutableStateOf("") }

            // Keyed on the state value, so each state runs its branch once when it arrives; an
            // equal state posted again does not rerun it.
            LaunchedEffect(uiState.value) {
                when (val state = uiState.value) {
                    is XenditEWalletBalanceState.LoadOvoData -> {
                        linkedPhoneNumber = state.content.phoneNumber
                    }

                    is XenditEWalletBalanceState.Failure -> {
                        // errorMessage is only written here, so the text stays through later
                        // states until another Failure replaces it.
                        errorMessage = state.error.getDisplayMessage()
                    }

                    is XenditEWalletBalanceState.Empty -> {
                        // Ends with the same RESULT_OK as the back arrow, so the caller cannot
                        // tell these two exits apart by result code.
                        setResult(RESULT_OK)
                        finish()
                    }

                    else -> Unit
                }
            }

            // customerInfo falls back to an empty CustomerInfo until the view model posts one.
            // System back is not overridden here, so it leaves with the activity's default
            // RESULT_CANCELED rather than the RESULT_OK that the back arrow sets.
            EWalletSettingContainer(
                eWalletType = "OVO",
                phoneNumber = linkedPhoneNumber,
                customerInfo = customerInfoState.value ?: CustomerInfo(),
                errorMessage = errorMessage,
                showClearAction = isLoading,
                onBackClick = {
                    setResult(RESULT_OK)
                    finish()
                },
                onConfirm = UnlinkOvoFunction(viewModel)
            )
        }
    }
}
