/*
 * Handles a tap on the refund action for an order. It reads the refund point State at tap time, so
 * it sees the latest balance rather than the balance at construction. A zero balance shows the
 * refund-failed snackbar in the given scope. Any other balance navigates to CheckoutResult with a
 * LaunchRefundFormAction carrying the order id, launcher, activity and invoice number.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.SnackbarHostState
import com.fendavel.shop.data.orderdata.model.RefundPointDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import app.order.detail.LaunchRefundFormAction
import checkout.CheckoutResult

class RefundPointClickHandler(
    private val scope: CoroutineScope,
    private val activity: OrderDetailActivity,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val refundPoints: State<RefundPointDataModel>,
    private val snackbarHostState: SnackbarHostState
) : (Int, Int, String) -> Unit {
    // The second argument is not used.
    override fun invoke(
        orderId: Int,
        ignored: Int,
        invoiceNumber: String
    ) {
        // A balance of 0 shows the snackbar, while 5, or even -1, takes the navigation branch.
        if (refundPoints.value.balance == 0) {
            scope.launch { snackbarHostState.showRefundFailed(activity) }
        } else {
            activity.navigator.navigate(
                CheckoutResult::class,
                LaunchRefundFormAction(orderId, launcher, activity, invoiceNumber)
            )
        }
    }
}
