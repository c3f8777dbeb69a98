/*
 * Shows the payment-settings screen in Compose and sends a tap on a payment account to the
 * matching screen. The screen reads two LiveData values from the view model: settingState and
 * accountName. The account list is reloaded with getPaymentAccounts in the view model's scope on
 * resume, when the screen asks for a refresh, and after any activity launched through the result
 * launcher returns. E-wallet codes open a settings or linking activity through that launcher,
 * while the balance and card codes go through the injected PortalNavigator. Card taps depend on
 * the last loaded Success state, so they do nothing before the accounts have loaded.
 */
package com.fendavel.shop.feature.payment.view.paymentsetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.livedata.observeAsState
import app.payment.presentation.PaymentSettingViewModel
import app.ui.confirm.PaymentSettingOpenAccount
import app.ui.confirm.PaymentSettingOpenChannel
import app.ui.confirm.PaymentSettingOpenHub
import app.payment.presentation.getPaymentAccounts
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.confirm.PaymentSettingScreen
import checkout.CheckoutResult
import com.fendavel.shop.R
import com.fendavel.shop.feature.payment.api.modelextra.PaymentInfoModel
import com.fendavel.shop.feature.payment.api.modelextra.PaymentType
import com.fendavel.shop.feature.payment.view.activity.GoPaySettingActivity
import com.fendavel.shop.feature.payment.view.activity.LinkGoPayActivity
import com.fendavel.shop.feature.payment.view.activity.LinkOvoActivity
import com.fendavel.shop.feature.payment.view.activity.LinkShopeePayActivity
import com.fendavel.shop.feature.payment.view.activity.OvoSettingActivity
import com.fendavel.shop.feature.payment.view.activity.ShopeePaySettingActivity
import app.payment.presentation.PaymentAccountUiItemState
import app.payment.presentation.CardListState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator

class PaymentSettingActivity: ComponentActivity() {
    private val viewModel:PaymentSettingViewModel by viewModel()
    private val eventBus: PortalNavigator by inject<PortalNavigator>()

    /**
     * Result launchers must be registered before the activity reaches STARTED, which is why this
     * is set up as a field initializer rather than inside the click handler.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The returned name is stored only for RESULT_OK with a non-null data intent; a missing
        // "ExtraResultMessage" extra is stored as an empty string.
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { intent ->
                viewModel.mutableAccountName.value = intent.getStringExtra("ExtraResultMessage") ?: ""
            }
        }
        // This runs for every result code, including a cancel, so the list is reloaded after every
        // GoPay, OVO or ShopeePay screen returns.
        viewModel.viewModelScope.launch { viewModel.getPaymentAccounts() }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Until the LiveData values emit, the screen gets Loading and an empty label from the
            // observeAsState defaults.
            PaymentSettingScreen(
                state = viewModel.settingState.observeAsState(CardListState.Loading).value,
                label = viewModel.accountName.observeAsState("").value,
                onClick = ::onRefresh,
                onItemClick = ::onPaymentAccountClick,
                onDismiss = ::finish
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after a launched activity returns, so together with the result
        // callback the accounts may be fetched twice in a row.
        viewModel.viewModelScope.launch { viewModel.getPaymentAccounts() }
    }

    private fun onRefresh() {
        viewModel.viewModelScope.launch { viewModel.getPaymentAccounts() }
    }

    private fun onPaymentAccountClick(paymentAccountUiItemState: PaymentAccountUiItemState) {
        // Codes must match exactly. Any other code falls into the empty else branch, so the tap is
        // ignored.
        when (paymentAccountUiItemState.code) {
            "GOPAY" -> {
                if (paymentAccountUiItemState.isLinked) {
                    resultLauncher.launch(Intent(this, GoPaySettingActivity::class.java))
                } else {
                    // GoPay and ShopeePay build their linking intents by hand with the same two
                    // extras, but with a different title and PaymentType. OVO goes through
                    // LinkOvoActivity.createIntent instead.
                    val intent = Intent(this, LinkGoPayActivity::class.java)
                    intent.putExtra(
                        "ExtraInfo",
                        PaymentInfoModel(
                            activationTitle = getString(R.string.account_payment_connect_gopay_title),
                            paymentType = PaymentType.GoPay,
                        )
                    )
                    intent.putExtra("ExtraIsContinuePayment", false)
                    resultLauncher.launch(intent)
                }
            }
            "ID_OVO" -> {
                if (paymentAccountUiItemState.isLinked) {
                    resultLauncher.launch(Intent(this, OvoSettingActivity::class.java))
                } else {
                    resultLauncher.launch(
                        LinkOvoActivity.createIntent(
                            this,
                            PaymentInfoModel(
                                activationTitle = getString(R.string.account_payment_connect_ovo_title),
                                paymentType = PaymentType.Ovo,
                            ),
                            null,
                            false,
                            null
                        )
                    )
                }
            }
            "ID_SHOPEEPAY" -> {
                if (paymentAccountUiItemState.isLinked) {
                    resultLauncher.launch(Intent(this, ShopeePaySettingActivity::class.java))
                } else {
                    val intent = Intent(this, LinkShopeePayActivity::class.java)
                    intent.putExtra(
                        "ExtraInfo",
                        PaymentInfoModel(
                            activationTitle = getString(R.string.account_payment_connect_spay_title),
                            paymentType = PaymentType.ShopeePay,
                        )
                    )
                    intent.putExtra("ExtraIsContinuePayment", false)
                    resultLauncher.launch(intent)
                }
            }
            "SALDO_ASTRO" -> {
                // This path does not use resultLauncher, so no result callback reloads the list.
                // Only the next onResume does.
                eventBus.navigate(
                    CheckoutResult::class,
                    PaymentSettingOpenHub(
                        this
                    )
                )
            }
            "CC" -> {
                (viewModel.settingState.value as? CardListState.Success)?.let {
                    // This line is reached only when settingState currently holds Success. During
                    // Loading or any other state, the safe cast yields null and the tap does
                    // nothing. hasSavedCard then picks PaymentSettingOpenAccount or
                    // PaymentSettingOpenChannel as the navigation target.
                    if (it.uiState.hasSavedCard) {
                        eventBus.navigate(
                            CheckoutResult::class,
                            PaymentSettingOpenAccount(
                                this
                            )
                        )
                    } else {
                        eventBus.navigate(
                            CheckoutResult::class,
                            PaymentSettingOpenChannel(
                                this
                            )
                        )
                    }
                }
            }
            else -> { }
        }
    }
}
