package com.fendavel.shop.feature.payment.view.paymentsetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.livedata.observeAsState
import app.payment.presentation.PaymentSettingViewModel
import app.ui.confirm.PaymentSettingActiveCardNavigation
import app.ui.confirm.PaymentSettingInactiveCardNavigation
import app.ui.confirm.PaymentSettingSaldoNavigation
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
import com.fendavel.shop.feature.payment.view.presentation.PaymentAccountsState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator

class PaymentSettingActivity: ComponentActivity() {
    private val viewModel:PaymentSettingViewModel by viewModel()
    private val eventBus: PortalNavigator by inject<PortalNavigator>()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // The name changes only on RESULT_OK with result data; a missing extra sets it to an
            // empty string.
            it.data?.let { intent ->
                viewModel.mutableAccountName.value = intent.getStringExtra("ExtraResultMessage") ?: ""
            }
        }
        // Runs whatever the result code, so a cancelled or failed flow still reloads the account
        // list.
        viewModel.getPaymentAccounts()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Loading and an empty name are shown until the LiveData emit their first values.
            PaymentSettingScreen(
                state = viewModel.settingState.observeAsState(PaymentAccountsState.Loading).value,
                accountName = viewModel.accountName.observeAsState("").value,
                onRefresh = ::onRefresh,
                onPaymentAccountClick = ::onPaymentAccountClick,
                onBackPressed = ::finish
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, including right after onCreate.
        viewModel.getPaymentAccounts()
    }

    private fun onRefresh() {
        viewModel.getPaymentAccounts()
    }

    private fun onPaymentAccountClick(paymentAccountUiItemState: PaymentAccountUiItemState) {
        // Codes not listed here are ignored on tap.
        when (paymentAccountUiItemState.code) {
            "GOPAY" -> {
                // A linked wallet opens its settings screen; an unlinked one opens the link flow
                // with the info extra.
                if (paymentAccountUiItemState.isLinked) {
                    resultLauncher.launch(Intent(this, GoPaySettingActivity::class.java))
                } else {
                    val intent = Intent(this, LinkGoPayActivity::class.java)
                    intent.putExtra(
                        "ExtraInfo",
                        PaymentInfoModel(
                            name = getString(R.string.account_payment_connect_gopay_title),
                            type = PaymentType.GoPay,
                            source = 2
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
                    // OVO builds its intent through createIntent rather than putting extras
                    // directly.
                    resultLauncher.launch(
                        LinkOvoActivity.createIntent(
                            this,
                            PaymentInfoModel(
                                name = getString(R.string.account_payment_connect_ovo_title),
                                type = PaymentType.Ovo,
                                source = 2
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
                            name = getString(R.string.account_payment_connect_spay_title),
                            type = PaymentType.ShopeePay,
                            source = 2
                        )
                    )
                    intent.putExtra("ExtraIsContinuePayment", false)
                    resultLauncher.launch(intent)
                }
            }
            "SALDO_ASTRO" -> {
                // This goes through the navigator instead of resultLauncher, so no result callback
                // fires; the list reloads in onResume on return.
                eventBus.navigate(
                    CheckoutResult::class,
                    PaymentSettingSaldoNavigation(
                        this
                    )
                )
            }
            "CC" -> {
                (viewModel.settingState.value as? PaymentAccountsState.Success)?.let {
                    // Nothing happens on tap until the accounts have loaded as Success; isDcActive
                    // then picks the active or inactive card screen.
                    if (it.uiState.isDcActive) {
                        eventBus.navigate(
                            CheckoutResult::class,
                            PaymentSettingActiveCardNavigation(
                                this
                            )
                        )
                    } else {
                        eventBus.navigate(
                            CheckoutResult::class,
                            PaymentSettingInactiveCardNavigation(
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
