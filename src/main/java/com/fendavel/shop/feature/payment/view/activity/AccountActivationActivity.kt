/*
 * Hosts an account-activation screen whose URL comes from the launching intent's "ExtraUrl" extra.
 * The view model's result LiveData is observed for the activity's lifetime through
 * AccountActivationResultHandler. The Compose scaffold shares one showActivation flag between its
 * top bar and its content. Back presses end the screen with RESULT_CANCELED.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import app.payment.ui.AccountActivationResultHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.hideKeyboard
import app.payment.presentation.PaymentAccountsViewModel

class AccountActivationActivity : ComponentActivity() {

    internal val viewModel by viewModel<PaymentAccountsViewModel>()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideKeyboard()

        viewModel.result.observe(
            this, Observer(
                AccountActivationResultHandler(this)
            )
        )

        // May be null when the extra is absent; it is passed on unchanged to the content.
        val url = intent.getStringExtra("ExtraUrl")
        setContent {
            // Created once per composition and handed to both the top bar and the content, so
            // either can change it and the other recomposes.
            val showActivation = remember { mutableStateOf(false) }
            Scaffold(
                topBar = {
                    accountActivationTopBarContent(
                        this@AccountActivationActivity,
                        showActivation
                    )()
                },
                content = {
                    AccountActivationContent(
                        url, showActivation, this@AccountActivationActivity
                    )(it)
                }
            )
        }

        // Enabled from creation and tied to this activity's lifecycle, so it replaces normal back
        // handling with an explicit cancelled result before finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()
            }
        })
    }

}
