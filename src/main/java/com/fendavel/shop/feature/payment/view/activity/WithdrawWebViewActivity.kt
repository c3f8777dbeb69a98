package com.fendavel.shop.feature.payment.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.fendavel.shop.feature.payment.model.HeaderInjectModel

class WithdrawWebViewActivity : ComponentActivity() {
    companion object {
        private const val RESULT_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives "". A present extra can still come back null.
        val urlPayment = if (intent.hasExtra("ExtraUrl")) {
            intent.getStringExtra("ExtraUrl")
        } else {
            ""
        }
        // Falls back to a default header when the extra is absent.
        val header = intent.getParcelableExtra<HeaderInjectModel>("ExtraHeader") ?: HeaderInjectModel()
        setContent {
            // Hoisted so the title sets it and the content reads it.
            var showLoading by remember { mutableStateOf(false) }
            Scaffold(
                topBar = {
                    WithdrawWebTitle(
                        activity = this@WithdrawWebViewActivity,
                        setShowLoading = { showLoading = it }
                    )
                }
            ) {
                WithdrawWebViewContent(
                    urlPayment = urlPayment,
                    header = header,
                    activity = this@WithdrawWebViewActivity,
                    showLoading = showLoading
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back press reports RESULT_NONE (0, equal to Activity.RESULT_CANCELED) to the caller,
        // then closes.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_NONE)
            finish()
        }
    }
}
