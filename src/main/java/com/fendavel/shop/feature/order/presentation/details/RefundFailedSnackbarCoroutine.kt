/*
 * Suspending block, launched from InvoiceNumberClickHandler, that shows the localized
 * refund-failed message in the snackbar host.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.material.SnackbarHostState
import com.fendavel.shop.R
import kotlinx.coroutines.CoroutineScope

class RefundFailedSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val activity: OrderDetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val message = activity.getString(R.string.refund_failed)
        // showSnackbar suspends until the snackbar is dismissed or its action is pressed, so this
        // coroutine stays active until then.
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = "refundFailed"
        )
    }
}
