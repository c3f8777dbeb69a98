/*
 * Handles Midtrans post messages for PaymentWebActivity by first launching a metrics report and
 * then branching on transactionStatus. "expire" tracks a failed input and finishes with RESULT_OK,
 * "pending" only finishes, and "capture" launches purchase analytics and finishes with RESULT_OK.
 * Other statuses fall to the else branch. The requestCode is forwarded to the analytics and
 * decision calls.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.payment.model.MidtransPostMessageModel
import kotlinx.coroutines.launch
import app.payment.presentation.AnalyticsBranchPurchaseAction
import app.payment.presentation.postMidtrans3dsMetricsSuccess
import app.payment.presentation.setPaymentDecision

/***
 * Handles Midtrans post messages for the PaymentWebActivity
 */
class MidtransMessageHandler(private val activity: PaymentWebActivity, private val requestCode: Int):
    (MidtransPostMessageModel) -> Unit {
    override operator fun invoke(message: MidtransPostMessageModel) {
        val viewModel = activity.viewModel
        // This is launched before the when, so the metrics report starts for every status.
        viewModel.viewModelScope.launch { viewModel.postMidtrans3dsMetricsSuccess(message) }
        when (message.transactionStatus) {
            "expire" -> {
                activity.viewModel.trackFailedInput("expire")
                // The activity's own launching intent is sent back as the result data.
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
            "pending" -> {
                // No result is set here, so the caller receives the default RESULT_CANCELED.
                activity.finish()
            }
            "capture" -> {
                with(activity.viewModel) {
                    viewModelScope.launch { AnalyticsBranchPurchaseAction(this@with, requestCode)() }
                }
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
            else -> {
                with(activity.viewModel) {
                    // Of the remaining statuses only "deny" acts. It shows loading and posts the
                    // decision (its calls run on IO, its states are set here), and the activity stays open.
                    if (message.transactionStatus == "deny") {
                        mutableCardState.value = mutableCardState.value?.copy(loading = true)
                        trackFailedInput("DENY")
                        viewModelScope.launch { setPaymentDecision(requestCode, message) }
                    }
                }
            }
        }
    }
}
