/*
 * Runs the screen where a shopper enters a phone number to link a ShopeePay wallet. Submitting
 * sets the view model's link state to Idle and starts linkShopeePayCoroutine with the typed
 * number. The observed link state then drives the form's error text and its dialog, and a Success
 * with a non-blank authorizer URL triggers a navigation call with that URL. The result code from
 * the screen opened through resultLauncher decides where the flow goes next. Back, whether system
 * or on-screen, returns RESULT_CANCELED with a flag asking the caller to reset the payment
 * channel.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.payment.presentation.linkShopeePayCoroutine
import app.payment.ui.LinkShopeePayLambda
import app.payment.ui2.PaymentForm
import checkout.CheckoutResult
import kotlinx.coroutines.launch
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.payment.presentation.LinkShopeePayViewModel
import app.state2.XenditEWalletLinkResult
import com.fendavel.shop.R
import com.fendavel.shop.feature.payment.api.modelextra.PaymentInfoModel
import com.fendavel.shop.feature.payment.model.ActivationResultContentModel
import com.fendavel.shop.feature.payment.model.ActivationWalletType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import theme.AppTheme

class LinkShopeePayActivity : ComponentActivity() {

    /**
     * Resolved through Koin; its linkStateLiveData and phoneNumber feed the Compose tree built in
     * onCreate.
     */
    internal val viewModel by viewModel<LinkShopeePayViewModel>()
    private val service: PortalNavigator by inject()
    /**
     * Read on first use from the launching intent. A missing "ExtraInfo" extra gives a default
     * PaymentInfoModel, so the form and the forwarded totalAmount never read from null.
     */
    internal val paymentInfo by lazy {
        intent.getParcelableExtra<PaymentInfoModel>("ExtraInfo") ?: PaymentInfoModel()
    }
    /**
     * Registered while the activity object is built, since the result API must be registered
     * before the activity is started. RESULT_OK moves on and closes this screen, 996 closes it
     * with no message, and any other code shows a toast and keeps the form open for another try.
     */
    internal val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // True when the caller started linking in the middle of a checkout. False or
                    // absent opens the ShopeePay settings screen instead.
                    val isPaymentConnectSPay =
                        intent.getBooleanExtra("ExtraIsContinuePayment", false)
                    if (isPaymentConnectSPay) {
                        startActivity(
                            Intent(
                                this,
                                ContinuePaymentActivity::class.java
                            ).apply {
                                // Success content for the next screen. Both titles are format
                                // strings filled with "ShopeePay", and the wallet type carries the
                                // ShopeePay logo with its three numeric values set to 0.0.
                                putExtra(
                                    "ExtraActivityInfo",
                                    ActivationResultContentModel(
                                        toolbarTitle = getString(R.string.account_payment_connect_spay_title),
                                        illustration = R.drawable.illus_shopeepay_connect,
                                        resultTitle = getString(R.string.title_activation_successful).format("ShopeePay"),
                                        resultSubTitle = getString(R.string.subtitle_activation_successful).format(
                                            "ShopeePay"
                                        ),
                                        paymentType = ActivationWalletType.ShopeePay(
                                            R.drawable.ic_logo_shopeepay, 0.0, 0.0, 0.0
                                        )
                                    )
                                )
                                // Forwarded exactly as received, so ContinuePaymentActivity sees
                                // the channel chosen before linking; an absent extra is stored as
                                // null.
                                putExtra(
                                    "ExtraPaymentChannel", intent.getParcelableExtra<Parcelable>(
                                        "ExtraPaymentChannel"
                                    )
                                )
                                putExtra("ExtraAmount", paymentInfo.totalAmount)
                                // The request arrives under "ExtraCreateOrder" but leaves under
                                // "ExtraCreateOrderRequest", so each key has to match its own
                                // side: the sender's and the receiver's.
                                putExtra(
                                    "ExtraCreateOrderRequest",
                                    intent.getParcelableExtra<Parcelable>(
                                        "ExtraCreateOrder"
                                    )
                                )
                            }
                        )
                    } else {
                        startActivity(Intent(this, ShopeePaySettingActivity::class.java))
                    }
                    // Runs after either startActivity, so the linking form is not left on the back
                    // stack behind the next screen.
                    finish()
                }

                996 -> {
                    finish()
                }

                else -> {
                    // RESULT_CANCELED also lands here, so backing out of the linking page shows
                    // this failure toast.
                    val message = getString(R.string.title_activation_failed).format("ShopeePay")
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Starts as Pending until the view model posts. Only Failed, Success and Idle change
            // what the screen shows.
            val linkState by viewModel.linkStateLiveData.observeAsState(XenditEWalletLinkResult.Pending)
            // Keyed on the session's phone number, so each new value from the view model replaces
            // whatever was typed.
            val phoneNumber by viewModel.phoneNumber.observeAsState("")
            var shopeeAccountNum by remember(phoneNumber) { mutableStateOf(phoneNumber) }
            // Any Failed state shows the same activation-failed text filled with "ShopeePay";
            // every other state gives an empty string, which clears the error.
            val errorMessage = if (linkState is XenditEWalletLinkResult.Failed) {
                getString(R.string.title_activation_failed).format("ShopeePay")
            } else ""

            // Opens the linking page once the backend returns one.
            LaunchedEffect(linkState) {
                // Copied to a local val so the smart cast to Success holds; a delegated property
                // cannot be smart-cast.
                val state = linkState
                if (state is XenditEWalletLinkResult.Success && state.data.authorizerUrl.isNotBlank()) {
                    // A Success with a blank URL does nothing here: no navigation and no error
                    // text, and the dialog is gone because the state is no longer Idle.
                    service.navigate(CheckoutResult::class, LinkShopeePayLambda(this@LinkShopeePayActivity, state.data.authorizerUrl))
                }
            }

            val keyboardController = LocalSoftwareKeyboardController.current
            AppTheme {
                // showDialog is true only between a submit, which sets Idle, and the view model's
                // next state. The back click goes through the dispatcher, so it reaches the same
                // callback as system back. The linking coroutine runs in lifecycleScope and is
                // cancelled if this activity is destroyed.
                PaymentForm(
                    phoneNumber = shopeeAccountNum,
                    errorMessage = errorMessage,
                    activityInfo = paymentInfo,
                    showDialog = linkState is XenditEWalletLinkResult.Idle,
                    submitButtonLabel = stringResource(R.string.account_payment_connect_label_submit),
                    guidelineLabel = "ShopeePay",
                    onBackClick = { onBackPressedDispatcher.onBackPressed() },
                    onPhoneNumberChange = { value -> shopeeAccountNum = value },
                    onSubmitClick = {
                        keyboardController?.hide()
                        viewModel.linkState.value = XenditEWalletLinkResult.Idle
                        lifecycleScope.launch { linkShopeePayCoroutine(viewModel, shopeeAccountNum) }
                    }
                )
            }
        }
        // Registered after setContent, this callback handles both the system back key and the
        // form's back arrow. The caller gets RESULT_CANCELED with "ExtraResetPaymentChannel" set
        // to true.
        onBackPressedDispatcher.addCallback(this) {
            Intent().apply {
                putExtra("ExtraResetPaymentChannel", true)
                setResult(RESULT_CANCELED, this)
                finish()
            }
        }
    }

    companion object {
        const val UNSET_CODE = 0
    }
}
