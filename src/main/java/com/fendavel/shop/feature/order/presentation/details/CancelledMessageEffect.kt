/*
 * Shows the order-cancelled snackbar once, when the stored pending order action is
 * "change_address", then overwrites that action so later calls skip the message.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.content.Context
import androidx.compose.material.SnackbarHostState
import com.fendavel.shop.R

class CancelledMessageEffect(
    private val activity: OrderDetailActivity,
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
) {
    suspend operator fun invoke() {
        activity.viewModel.appPreference.getPendingOrderAction().takeIf { it == "change_address" }?.let {
            snackbarHost.showSnackbar( context.getString(R.string.text_message_order_cancelled))
            // This runs only after showSnackbar returns, because that call suspends until the
            // snackbar is dismissed.
            activity.viewModel.appPreference.setPendingOrderAction("")
        }
    }
}
