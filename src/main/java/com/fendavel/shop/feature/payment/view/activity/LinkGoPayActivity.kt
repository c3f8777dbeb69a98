/*
 * Runs the screen for linking a GoPay wallet by phone number, then routes the user onward once
 * activation returns. onCreate shows a Compose form whose loading dialog follows the view model's
 * linkResult LiveData, and GoPayActivationEffect runs through a LaunchedEffect keyed on that
 * state. resultLauncher receives the activation result. On success it opens
 * ContinuePaymentActivity, forwarding order extras from the launching intent, or else
 * GoPaySettingActivity, and then closes this screen; on failure it shows a toast and stays open.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.fendavel.shop.R
import portal.PortalNavigator
import com.fendavel.shop.feature.payment.api.modelextra.PaymentInfoModel
import com.fendavel.shop.feature.payment.model.ActivationResultContentModel
import com.fendavel.shop.feature.payment.model.ActivationWalletType
import app.state2.GoPayLinkState
import app.payment.presentation.LinkGoPayViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import app.payment.ui2.PaymentForm
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.MutableState

class LinkGoPayActivity : ComponentActivity() {
    internal val viewModel: LinkGoPayViewModel by viewModel()

    internal val navigator: PortalNavigator by lazy { get() }

    /**
     * Read lazily, so the intent is only touched after the activity exists. When ExtraInfo is
     * missing, a default PaymentInfoModel is used, so later reads such as totalAmount never see
     * null.
     */
    internal val paymentInfo by lazy {
        intent.getParcelableExtra<PaymentInfoModel>("ExtraInfo") ?: PaymentInfoModel()
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. It is internal, so code outside this class can start the activation
     * flow through it.
     */
    internal val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val isContinuePayment =
                    intent.getBooleanExtra("ExtraIsContinuePayment", false)
                if (isContinuePayment) {
                    // Inside apply, this is the new Intent, while intent, getString and
                    // startActivity still resolve to the activity. The forwarded extras therefore
                    // come from the intent that launched this screen.
                    Intent(this, ContinuePaymentActivity::class.java).apply {
                        val activityInfoModel = ActivationResultContentModel(
                            toolbarTitle = getString(R.string.text_title_gopay_activation),
                            illustration = R.drawable.illus_gopay_connect,
                            resultTitle = getString(R.string.title_activation_successful).format("GoPay"),
                            resultSubTitle = getString(R.string.subtitle_activation_successful).format(
                                "GoPay"
                            ),
                            paymentType = ActivationWalletType.GoPay(R.drawable.ic_logo_gopay, 0.0, 0.0, 0.0)
                        )
                        putExtra(
                            "ExtraActivityInfo",
                            activityInfoModel
                        )
                        putExtra(
                            "ExtraPaymentChannel",
                            intent.getParcelableExtra<Parcelable>("ExtraPaymentChannel")
                        )

                        // Read under ExtraCreateOrder but forwarded under a different key,
                        // ExtraCreateOrderRequest.
                        val parcelableExtra =
                            intent.getParcelableExtra<Parcelable>(
                                "ExtraCreateOrder"
                            )

                        // Taken from paymentInfo, so without ExtraInfo the amount is whatever a
                        // default PaymentInfoModel holds.
                        putExtra(
                            "ExtraAmount",
                            paymentInfo.totalAmount
                        )
                        putExtra(
                            "ExtraCreateOrderRequest",
                            parcelableExtra
                        )

                        startActivity(this)
                    }
                } else {
                    Intent(this, GoPaySettingActivity::class.java).run { startActivity(this) }
                }
                // Finishing after both success paths removes the link screen from the back stack.
                // The failure branch keeps it open so the user can try again.
                finish()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.title_activation_failed).format("GoPay"),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GoPayScreen()
        }

        // Going back cancels the linking and asks the caller to reset the selected payment channel
        onBackPressedDispatcher.addCallback(this) {
            // This local shadows the activity's intent and carries only the reset flag back to the
            // caller.
            val intent = Intent()
            intent.putExtra("ExtraResetPaymentChannel", true)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun GoPayScreen() {
        // Starting from LoadingState means the loading dialog shows until the view model posts its
        // first value.
        val goPayLinkState = viewModel.linkResult.observeAsState(GoPayLinkState.LoadingState)
        val goPayLinkResult by goPayLinkState
        val name by viewModel.customerName.observeAsState("")
        // goPayLinkResult is read inside derivedStateOf, so the flag follows each new state.
        // Readers recompose only when it flips between loading and not loading.
        val isLoading by remember { derivedStateOf { goPayLinkResult is GoPayLinkState.LoadingState } }
        val number = remember { mutableStateOf("") }
        // Keyed on name, so each new customer name replaces the holder and any edit made to email
        // is lost.
        val email = remember(name) { mutableStateOf(name) }

        val scaffoldState = rememberScaffoldState()

        // Restarts whenever a different link state arrives, with the scaffold state as the
        // state that GoPayActivationEffect works on.
        LaunchedEffect(goPayLinkResult, GoPayActivationEffect(scaffoldState, this, goPayLinkState))

        val controller = LocalSoftwareKeyboardController.current

        AppTheme {
            // LinkGoPayContent is an extension on this activity, which is how it reaches
            // paymentInfo and onBackPressedDispatcher.
            LinkGoPayContent(number, email, isLoading, controller)
        }
    }
}

/**
 * The GoPay linking form: the phone number to link (edits go to [number]), the loading dialog
 * while [isLoading], back as the system back, and the submit button that links [number].
 */
@Composable
internal fun LinkGoPayActivity.LinkGoPayContent(
    number: MutableState<String>,
    email: MutableState<String>,
    isLoading: Boolean,
    controller: SoftwareKeyboardController?
) {
    // Back is routed through onBackPressedDispatcher so that the callback added in onCreate sets
    // the cancel result. The callbacks are remembered; the phone and submit ones are rebuilt only
    // when number or controller change. errorMessage is always empty on this screen.
    PaymentForm(
        phoneNumber = number.value,
        errorMessage = "",
        activityInfo = paymentInfo,
        showDialog = isLoading,
        submitButtonLabel = stringResource(R.string.account_payment_connect_label_submit),
        guidelineLabel = "GoPay",
        onBackClick = remember { { onBackPressedDispatcher.onBackPressed() } },
        onPhoneNumberChange = remember(number) { { number.value = it } },
        onSubmitClick = remember(number, controller) { SubmitGoPayAction(controller, this, number) }
    )
}
