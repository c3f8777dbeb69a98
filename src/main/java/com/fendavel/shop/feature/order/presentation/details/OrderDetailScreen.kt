/*
 * Draws the action buttons and snackbar host for the order detail screen. On a Success state it
 * writes showCancelDialog from the order status during composition, so the caller's state tracks
 * the latest status. When the location is not a vending machine and that flag is set, it shows
 * OrderActionButtons wired to handlers built from the activity and the order.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.OrderStatus
import app.state.results.OrderDetailState
import snackbar.AppSnackbar
import snackbar.SnackbarType

@Composable
fun OrderDetailScreen(
    orderDetailState: OrderDetailState,
    snackbarHostState: SnackbarHostState,
    activity: OrderDetailActivity,
    showCancelDialog: MutableState<Boolean>,
) {
    if (orderDetailState is OrderDetailState.Success) {
        val orderDetail = orderDetailState.orderDetailDataModel

        // The comparison ignores case, so "vending machine" also matches. A null locationType
        // gives false.
        val isVendingMachine = orderDetail.locationType.equals("VENDING MACHINE", ignoreCase = true)
        // The flag is true only for COMPLETED, CANCELLED or PAYMENT_EXPIRED. Any other status
        // writes false on this pass.
        showCancelDialog.value = (orderDetail.orderStatus == OrderStatus.COMPLETED.status) ||
                (orderDetail.orderStatus == OrderStatus.CANCELLED.status) ||
                (orderDetail.orderStatus == OrderStatus.PAYMENT_EXPIRED.status)

        // A vending-machine order never gets the buttons, whatever its status.
        if (!isVendingMachine && showCancelDialog.value) {
            // A null orderType is passed as an empty string.
            OrderActionButtons(
                orderId = orderDetail.orderId,
                orderType = orderDetail.orderType ?: "",
                shareExperience = activity.orderAddress,
                shareExperienceEvent = FlagClickHandler(activity),
                reorderEvent = CancelClickHandler(
                    model = activity,
                    orderDetail = orderDetail
                ),
                helpEvent = RefundClickHandler(
                    model = activity,
                    orderDetail = orderDetail
                ),
            )
        }
    }

    // The host is shown in every state. The actionLabel picks the style, and message carries the
    // visible text.
    SnackbarHost(hostState = snackbarHostState) { snackbarData ->
        when (snackbarData.actionLabel) {
            "refundFailed" -> {
                // The error style gets a fixed "OK" action that dismisses the current snackbar.
                AppSnackbar(
                    type = SnackbarType.Error,
                    message = snackbarData.message,
                    actionLabel = "OK",
                    onAction = {
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                )
            }
            "withdrawnSuccess" -> {
                // The general style with no action button.
                AppSnackbar(
                    type = SnackbarType.General,
                    message = snackbarData.message
                )
            }
            else -> {
                // Any other label, including null, gets the general style with a localized OK
                // action that dismisses the current snackbar.
                AppSnackbar(
                    type = SnackbarType.General,
                    message = snackbarData.message,
                    actionLabel = stringResource(R.string.text_general_oke),
                    onAction = {
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                )
            }
        }
    }
}
