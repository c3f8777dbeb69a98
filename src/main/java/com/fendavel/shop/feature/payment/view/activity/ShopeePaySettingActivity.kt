package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.fendavel.shop.core.network.model.CustomerInfo
import app.payment.ui2.EWalletSettingContainer
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.presentation.ShopeePayBalanceState
import app.payment.presentation.ShopeePaySettingViewModel
import app.payment.presentation.XenditEWalletUnlinkState
import screen.setUpScreen

class ShopeePaySettingActivity : ComponentActivity() {
    private val viewModel: ShopeePaySettingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the screen setup applies before the first composition.
        setUpScreen(this)
        setContent {
            val customerInfo by viewModel.customerInfo.observeAsState()
            val unlinkStateSate by viewModel.unlinkResultLiveData.observeAsState(XenditEWalletUnlinkState.Idle)
            val unlinkPageState by viewModel.unlinkPageStateLiveData.observeAsState(ShopeePayBalanceState.Empty)
            // derivedStateOf tracks the unlink state read inside it, so isUnlinking updates only
            // when Loading starts or ends.
            val isUnlinking by remember {
                derivedStateOf { unlinkStateSate is XenditEWalletUnlinkState.Loading }
            }
            // Holds the dialog key: "ShowConfirmationPopup", "Success" or "Error". It stays an
            // empty string until one of the effects below sets it.
            val unlinkDialogState = remember { mutableStateOf("") }
            val screenTitle = remember { mutableStateOf("") }
            // Re-runs only when the page state changes. Any other state leaves the current dialog
            // key untouched.
            LaunchedEffect(unlinkPageState) {
                when (unlinkPageState) {
                    is ShopeePayBalanceState.ShowConfirmationPopup -> {
                        unlinkDialogState.value = "ShowConfirmationPopup"
                    }

                    else -> {}
                }
            }

            // Idle and Loading leave the dialog key as it was, so the last key set stays in place.
            LaunchedEffect(unlinkStateSate) {
                when (unlinkStateSate) {
                    is XenditEWalletUnlinkState.Success -> {
                        unlinkDialogState.value = "Success"
                    }

                    is XenditEWalletUnlinkState.Error -> {
                        unlinkDialogState.value = "Error"
                    }

                    else -> {}
                }
            }
            EWalletSettingContainer(
                eWalletType = "ShopeePay",
                successText = screenTitle.value,
                customerInfo = customerInfo ?: CustomerInfo(),
                unlinkDialogState = unlinkDialogState.value,
                isLoading = isUnlinking,
                finishSetting = FinishSettingRef(activity = this),
                unLink = UnlinkRef(viewModel = viewModel)
            )
        }
    }
}
