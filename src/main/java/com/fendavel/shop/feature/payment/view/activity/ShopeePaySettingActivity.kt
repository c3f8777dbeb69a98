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
import app.util2.ActivityUtils

class ShopeePaySettingActivity : ComponentActivity() {
    private val viewModel: ShopeePaySettingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the screen setup applies before the first composition.
        ActivityUtils.setUp(this)
        setContent {
            val customerInfo by viewModel.customerInfo.observeAsState()
            val unlinkState = viewModel.unlinkResultLiveData.observeAsState(XenditEWalletUnlinkState.Idle)
            val balanceState = viewModel.unlinkPageStateLiveData.observeAsState(ShopeePayBalanceState.Empty)
            // The loading dialog shows from the tap on unlink (the page state goes back to Empty)
            // until the unlink result arrives.
            val isUnlinking by remember {
                derivedStateOf { balanceState.value is ShopeePayBalanceState.Empty && unlinkState.value is XenditEWalletUnlinkState.Idle }
            }
            // The error of the last failed call, and the linked account's phone number.
            val errorMessage = remember { mutableStateOf("") }
            val phoneNumber = remember { mutableStateOf("") }
            // Re-runs only when the page state changes.
            LaunchedEffect(balanceState.value, ShopeePaySettingStateEffect(this@ShopeePaySettingActivity, balanceState, errorMessage, phoneNumber))
            // A success finishes with the unlink message; a failure shows its message.
            LaunchedEffect(unlinkState.value, ShopeePayUnlinkEffect(this@ShopeePaySettingActivity, unlinkState, errorMessage))
            EWalletSettingContainer(
                eWalletType = "ShopeePay",
                phoneNumber = phoneNumber.value,
                customerInfo = customerInfo ?: CustomerInfo(),
                errorMessage = errorMessage.value,
                showClearAction = isUnlinking,
                onBackClick = FinishSettingRef(activity = this@ShopeePaySettingActivity),
                onConfirm = UnlinkRef(viewModel = viewModel)
            )
        }
    }
}
