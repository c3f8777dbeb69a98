/*
 * Shows the outcome of a wallet activation together with a payment amount, both read from the
 * launching intent. At creation the wallet type drives a balance request on the view model. The
 * resulting state is handled by a lambda object bound to this activity, while the Compose content
 * renders the activation result. Back presses simply close the screen.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import com.fendavel.shop.feature.payment.model.ActivationResultContentModel
import com.fendavel.shop.feature.payment.model.ActivationWalletType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.presentation.ContinuePaymentViewModel
import portal.PortalNavigator
import theme.AppTheme
import app.payment.ui.ContinuePaymentStateLambda
import app.util2.ActivityUtils

class ContinuePaymentActivity : ComponentActivity() {
    internal val viewModel by viewModel<ContinuePaymentViewModel>()

    internal val service by inject<PortalNavigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityUtils.setUp(this)
        val activityInfo = intent.getParcelableExtra<ActivationResultContentModel>("ExtraActivityInfo")
        // A missing extra gives a null result, so the wallet type falls back to Undefined; that
        // null result is still handed to the content below.
        val paymentType = activityInfo?.paymentType ?: ActivationWalletType.Undefined
        // An absent amount reads as 0.0.
        val amount = intent.getDoubleExtra("ExtraAmount", 0.0)
        viewModel.getBalance(paymentType)
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started and stop once it is destroyed.
        viewModel.state.observe(this, ContinuePaymentStateLambda(this))

        setContent {
            AppTheme {
                ActivationResultContent(
                    activity = this@ContinuePaymentActivity,
                    amount = amount,
                    result = activityInfo,
                    walletType = paymentType
                )(this)
            }
        }

        // This enabled callback takes every back press and only finishes the activity.
        onBackPressedDispatcher.addCallback(this) { finish() }
    }
}
