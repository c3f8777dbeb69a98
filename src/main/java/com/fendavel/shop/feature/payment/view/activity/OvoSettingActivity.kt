package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.payment.presentation.OvoSettingUiState
import app.payment.presentation.OvoSettingViewModel
import app.util2.ActivityUtils
import com.fendavel.shop.core.network.model.CustomerInfo
import app.payment.ui2.EWalletSettingContainer
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the linked OVO account. It finishes with RESULT_OK both when the user closes it and when
 * the account becomes unlinked.
 */
class OvoSettingActivity : ComponentActivity() {

    private val viewModel by viewModel<OvoSettingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLightStatusBar(this)
        setContent {
            val customerInfoState = viewModel.customerInfo.collectAsState()
            val uiState = viewModel.uiState.collectAsState(initial = OvoSettingUiState.InitialState)
            val isLoading by remember {
                // Only changes when the state enters or leaves Loading.
                derivedStateOf { uiState.value is OvoSettingUiState.Loading }
            }
            // Empty until a Linked state arrives. Only Linked writes these, so later states keep
            // the last linked values.
            var cardHolderName by remember { mutableStateOf("") }
            var linkedPhoneNumber by remember { mutableStateOf("") }

            // Keyed on the state value, so setResult and finish run once per new Unlinked value,
            // not on each recomposition.
            LaunchedEffect(uiState.value) {
                when (val state = uiState.value) {
                    is OvoSettingUiState.Linked -> {
                        linkedPhoneNumber = state.phoneNumber
                        cardHolderName = state.cardHolderName
                    }

                    is OvoSettingUiState.Unlinked -> {
                        setResult(RESULT_OK)
                        finish()
                    }

                    else -> Unit
                }
            }

            EWalletSettingContainer(
                walletType = "OVO",
                phoneNumber = linkedPhoneNumber,
                customData = customerInfoState.value ?: CustomerInfo(),
                cardHolderName = cardHolderName,
                isLoading = isLoading,
                onFinishOvoSetting = {
                    setResult(RESULT_OK)
                    finish()
                },
                unlinkEWallet = viewModel::onUnlinkApi
            )
        }
    }
}
