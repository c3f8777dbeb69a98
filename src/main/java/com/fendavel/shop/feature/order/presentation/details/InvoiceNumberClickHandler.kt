/*
 * Handles a tap on an order's invoice number. Based on the refund point balance held in Compose
 * state, it either shows a refund-failed snackbar or opens the refund form. The balance is read at
 * tap time, so the latest state value decides the branch.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import com.fendavel.shop.data.orderdata.model.RefundPointDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.order.detail.LaunchRefundFormAction
import checkout.CheckoutResult

class InvoiceNumberClickHandler(
    private val scope: CoroutineScope,
    private val activity: OrderDetailActivity,
    private val invoiceLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val refundState: State<RefundPointDataModel>,
    private val snackbarHostState: SnackbarHostState
): Function3<Int, Int, String, Unit> {
    override fun invoke(orderType: Int, position: Int, invoiceNumber: String) {

        // Without refund points only a failure message is shown
        if (refundState.value.balance == 0) {
            // The snackbar runs in the given coroutine scope because showing it suspends. Only a
            // balance of exactly 0 comes here. Any other balance, such as 5 or -1, goes to the
            // form.
            scope.launch(
                block = RefundFailedSnackbarCoroutine(
                    snackbarHostState = snackbarHostState,
                    activity = activity
                )
            )
        } else {
            // The order type and invoice number go to the refund form action unchanged, together
            // with the activity and the result launcher.
            activity.navigator.navigate(
                CheckoutResult::class,
                LaunchRefundFormAction(orderType, invoiceLauncher, activity, invoiceNumber)
            )
        }
    }
}
