/*
 * Shows a withdrawal web page in a Scaffold. The URL, header model and title come from the intent,
 * with empty or default values when absent. One loading flag is handed to both the top bar's
 * handler and the web content, and a back press finishes with RESULT_NONE.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.fendavel.shop.feature.payment.model.HeaderInjectModel
import alerts.ScreenContent
import alerts.TopBarVariant

class WithdrawWebViewActivity : ComponentActivity() {
    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED, so callers see a back press as a cancel.
         */
        private const val RESULT_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty string; an extra that is present but not a string still
        // gives null.
        val urlPayment = if (intent.hasExtra("ExtraUrl")) {
            intent.getStringExtra("ExtraUrl")
        } else {
            ""
        }
        // Falls back to a default HeaderInjectModel when the extra is absent.
        val header = intent.getParcelableExtra<HeaderInjectModel>("ExtraHeader") ?: HeaderInjectModel()
        setContent {
            // A single MutableState object is passed to both the handler and the content, so each
            // sees the other's changes.
            val showLoading = remember { mutableStateOf(false) }
            Scaffold(
                topBar = {
                    ScreenContent(
                        TopBarVariant.BackButtonTopBar.WithBackButton(
                            intent.getStringExtra("ExtraTitle") ?: "",
                            remember(showLoading) { WithdrawWebResultHandler(this@WithdrawWebViewActivity, showLoading) }
                        )
                    )
                }
            ) { padding ->
                WithdrawWebViewContent(
                    url = urlPayment,
                    model = header,
                    activity = this@WithdrawWebViewActivity,
                    visibleState = showLoading
                )(padding)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered with this activity as owner on every resume; the result is set before
        // finishing so the caller receives it.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_NONE)
            finish()
        }
    }
}
