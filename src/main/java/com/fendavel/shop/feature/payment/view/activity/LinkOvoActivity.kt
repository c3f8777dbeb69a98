/*
 * Runs the screen for linking an OVO wallet by phone number, with the number prefilled from the
 * user session. Submitting hides the keyboard, sets the view model's state to loading and starts
 * ovoLinkingAccount in lifecycleScope; the form's loading dialog and error text are derived from
 * that state. When a SuccessState carries a non-blank authorizer URL, the navigator opens
 * CheckoutResult with a LinkOvoLambda. resultLauncher handles the activation result, and
 * IntentFactory.createIntent builds the intent whose extras onCreate and resultLauncher read.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.fendavel.shop.R
import portal.PortalNavigator
import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.feature.payment.api.modelextra.PaymentInfoModel
import com.fendavel.shop.feature.payment.model.ActivationResultContentModel
import com.fendavel.shop.feature.payment.model.ActivationWalletType
import app.payment.presentation.LinkOvoViewModel
import kotlinx.coroutines.launch
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.payment.presentation.ovoLinkingAccount
import app.payment.ui.LinkOvoLambda
import app.payment.ui2.PaymentForm
import app.state2.OvoLinkState
import checkout.CheckoutResult
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.UserSession
import theme.AppTheme

class LinkOvoActivity : ComponentActivity() {
    internal val viewModel: LinkOvoViewModel by viewModel()

    /**
     * Resolved lazily from Koin on first use, which is the first composition of OvoScreen.
     */
    internal val customerSession: UserSession by lazy { get() }

    private val navigator: PortalNavigator by lazy { get() }

    /**
     * Registered as a field so it exists before the activity starts. On success it opens
     * ContinuePaymentActivity when ExtraIsContinuePayment is true, otherwise OvoSettingActivity.
     */
    internal val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val isContinuePayment =
                    intent.getBooleanExtra("ExtraIsContinuePayment", false)

                // Read again from the launching intent when the result arrives. When ExtraInfo is
                // absent this is null, and so is the forwarded amount.
                val paymentInfo = intent.getParcelableExtra<PaymentInfoModel>("ExtraInfo")

                if (isContinuePayment) {
                    Intent(this, ContinuePaymentActivity::class.java).apply {
                        val activityInfoModel = ActivationResultContentModel(
                            toolbarTitle = getString(R.string.text_title_ovo_activation),
                            illustration = R.drawable.illus_ovo_connect,
                            resultTitle = getString(R.string.title_activation_successful).format("OVO"),
                            resultSubTitle = getString(R.string.subtitle_activation_successful).format(
                                "OVO"
                            ),
                            paymentType = ActivationWalletType.Ovo(R.drawable.ic_ovo, 0.0, 0.0, 0.0)
                        )
                        putExtra(
                            "ExtraActivityInfo",
                            activityInfoModel
                        )
                        // createIntent adds ExtraPaymentChannel and ExtraCreateOrder only when
                        // they are non-null, so this extra and the order extra below can be
                        // forwarded as null.
                        putExtra(
                            "ExtraPaymentChannel",
                            intent.getParcelableExtra<Parcelable>("ExtraPaymentChannel")
                        )
                        putExtra(
                            "ExtraAmount",
                            paymentInfo?.totalAmount
                        )
                        // Forwarded under ExtraCreateOrderRequest, not the ExtraCreateOrder key it
                        // was read from.
                        putExtra(
                            "ExtraCreateOrderRequest",
                            intent.getParcelableExtra<Parcelable>("ExtraCreateOrder")
                        )

                        startActivity(this)
                    }
                } else {
                    Intent(this, OvoSettingActivity::class.java).run { startActivity(this) }
                }
                // Both success paths finish this screen; a failed result leaves it open for
                // another attempt.
                finish()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.title_activation_failed).format("OVO"),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once here and passed down. It may be null, in which case the form gets a default
        // PaymentInfoModel instead.
        val paymentInfo = intent.getParcelableExtra<PaymentInfoModel>("ExtraInfo")

        setContent {
            OvoScreen(paymentInfo)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun OvoScreen(paymentInfo: PaymentInfoModel?) {
        val number = remember { mutableStateOf("") }
        val ovoLinkState by viewModel.state.observeAsState(OvoLinkState.IdleState)
        // Queried again on every recomposition; the effect below reruns only when the returned
        // value differs from the previous one.
        val customerInfo = customerSession.getCustomerInfo()
        val isLoading = ovoLinkState is OvoLinkState.LoadingState
        // Every FailedState maps to the same generic failure text, whatever it carries. All other
        // states give an empty string, so the form shows no error.
        val errorMessage = (ovoLinkState as? OvoLinkState.FailedState)?.let {
            getString(R.string.title_activation_failed).format("OVO")
        }.orEmpty()

        // Each time customerInfo changes, this overwrites the number field with the session's
        // phone number, or with an empty string when there is none, discarding what the user
        // typed.
        LaunchedEffect(customerInfo) {
            number.value = customerSession.getCustomerInfo()?.phoneNumber.orEmpty()
        }

        // Opens the activation page only when a link was returned
        LaunchedEffect(ovoLinkState) {
            // Copied into a local because ovoLinkState is a delegated property, which Kotlin
            // cannot smart cast.
            val state = ovoLinkState
            if (state is OvoLinkState.SuccessState) {
                // A null URL becomes empty, so both null and blank URLs leave the user on the form
                // with no navigation.
                val url = state.data.authorizerUrl.orEmpty()
                if (url.isNotBlank()) {
                    // this@LinkOvoActivity is needed because inside LaunchedEffect, this is the
                    // CoroutineScope.
                    navigator.navigate(CheckoutResult::class, LinkOvoLambda(this@LinkOvoActivity, url))
                }
            }
        }

        val keyboardController = LocalSoftwareKeyboardController.current

        AppTheme {
            // onSubmitClick sets LoadingState itself before launching, so the dialog appears at
            // once rather than waiting for the view model. The coroutine runs in lifecycleScope
            // and is cancelled if the activity is destroyed. The callbacks here are not remembered
            // and are recreated on each recomposition.
            PaymentForm(
                phoneNumber = number.value,
                errorMessage = errorMessage,
                activityInfo = paymentInfo ?: PaymentInfoModel(),
                showDialog = isLoading,
                submitButtonLabel = stringResource(R.string.account_payment_connect_label_submit),
                guidelineLabel = "OVO",
                onBackClick = { onBackPressedDispatcher.onBackPressed() },
                onPhoneNumberChange = { number.value = it },
                onSubmitClick = {
                    keyboardController?.hide()
                    viewModel.mutableState.value = OvoLinkState.LoadingState
                    lifecycleScope.launch { viewModel.ovoLinkingAccount(number.value) }
                }
            )
        }
    }

    /**
     * createIntent always puts ExtraInfo and ExtraIsContinuePayment, even when the info is null.
     * The keys must match the ones read in onCreate and resultLauncher.
     */
    companion object IntentFactory {
        fun createIntent(
            context: Context,
            linkOvoInfo: PaymentInfoModel?,
            paymentChannel: PaymentChannelDataModel?,
            isContinuePayment: Boolean,
            createOrderRequest: CreateOrderRequest?
        ): Intent {
            val intent = Intent(context, LinkOvoActivity::class.java)
            intent.putExtra("ExtraInfo", linkOvoInfo)
            intent.putExtra("ExtraIsContinuePayment", isContinuePayment)

            // Optional extras are added only when given, so a missing order or channel leaves the
            // key absent rather than present as null.
            createOrderRequest?.let {
                intent.putExtra(
                    "ExtraCreateOrder",
                    it
                )
            }
            paymentChannel?.let {
                intent.putExtra(
                    "ExtraPaymentChannel",
                    it
                )
            }
            return intent
        }
    }
}
