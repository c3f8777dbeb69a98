/*
 * Renders the order detail body once the state is Success and shows a loading view otherwise. The
 * success model is stored in the shared orderDetail ref and handed to OrderDetailsContent. Most of
 * its handlers come from one of two sets chosen by order type, and all handlers are built around
 * the activity passed as model. The refund-eligibility state then decides what happens next: it
 * either launches the refund request screen or shows a dialog that offers customer-service chat. A
 * null eligibility value does neither. The refs and states are owned by the caller, so writes made
 * here are visible to the caller's other callbacks.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.RefundEligibleDataModel
import com.fendavel.shop.data.orderdata.model.RefundPointDataModel
import com.fendavel.shop.feature.order.presentation.refund.RequestRefundActivity
import app.activitysheet.ItemLayout
import app.activitysheet.showConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import app.loading.LoadingView
import order.detail.OrderDetailDataUiModel
import app.state.results.OrderDetailState
import app.refund2.RefundListDataUiModel

/**
 * The body runs on every recomposition, so the ref write and the eligibility branch below run
 * again each time their inputs change.
 */
@Composable
fun OrderDetailContent(
    paddingValues: PaddingValues,
    orderDetailState: OrderDetailState,
    orderDetail: Ref.ObjectRef<OrderDetailDataUiModel>,
    refundEventState: MutableState<RefundListDataUiModel>,
    model: OrderDetailActivity,
    phoneNumber: Ref.ObjectRef<String>,
    showReason: MutableState<Boolean>,
    imagePreview: MutableState<BottomSheetState>,
    snackbarCoroutineScope: CoroutineScope,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    orderRefundPoint: State<RefundPointDataModel>,
    snackbarHostState: SnackbarHostState,
    orderNote: MutableState<String>,
    refundEligible: State<RefundEligibleDataModel?>,
) {
    if (orderDetailState is OrderDetailState.Success) {
        // Keeping the model in a Ref lets the orderState lambdas below read orderDetail.element
        // when they are called, instead of capturing the value once at build time.
        orderDetail.element = orderDetailState.orderDetailDataModel
        // This is an exact, case-sensitive match on two type strings. Any other value, including
        // null, takes the second set of handlers. Both branches share the order-detail intent, the
        // phone-number selection and the retry navigator.
        if (orderDetail.element.orderType == "Instant" || orderDetail.element.orderType == "ASTRO_BALANCE") {
            OrderDetailsContent(
                model = model.viewModel,
                orderDetail = orderDetail.element,
                orderDetailRefundEvent = refundEventState.value,
                phoneNumber = phoneNumber.element,
                paddingValues = Modifier.padding(paddingValues),
                copyInvoice = CopyInvoiceHandler2(model),
                giveFeedback = GiveFeedbackEventFunction(model),
                openImagePreview = ImagePreviewHandler(model),
                onRefundRequest = OrderDetailRefundEventFunction(model),
                onShowRefundPoint = RefundPointClickHandler(
                    scope = snackbarCoroutineScope,
                    activity = model,
                    launcher = launcher,
                    refundPoints = orderRefundPoint,
                    snackbarHostState = snackbarHostState
                ),
                onOpenOrderDetailRequested = OpenOrderDetailIntent(model),
                onPhoneNumberSelected = OnPhoneNumberSelected(
                    activity = model,
                    orderState = { orderDetail.element },
                    phoneState = orderNote
                ),
                onCallDriverClick = OnCallDriverReference(model),
                onRetryClick = OrderDetailNavigator(model),
                onAddNoteSelected = remember(showReason, imagePreview) {
                    // remember is keyed on the two states, so OrderDetailsContent gets the same
                    // SelectionUpdater until either state object changes. Invoking it sets
                    // showReason to true and stores the chosen sheet in imagePreview.
                    SelectionUpdater(
                        flagState = showReason,
                        selectedState = imagePreview
                    )
                }
            )
        } else {
            OrderDetailsContent(
                model = model.viewModel,
                orderDetail = orderDetail.element,
                orderDetailRefundEvent = refundEventState.value,
                phoneNumber = phoneNumber.element,
                paddingValues = Modifier.padding(paddingValues),
                copyInvoice = CopyInvoiceHandler(model),
                giveFeedback = GiveFeedbackHandler(model),
                openImagePreview = OpenImagePreviewFunction(model),
                onRefundRequest = RefundEventFunction(model),
                onShowRefundPoint = InvoiceNumberClickHandler(
                    scope = snackbarCoroutineScope,
                    activity = model,
                    invoiceLauncher = launcher,
                    refundState = orderRefundPoint,
                    snackbarHostState = snackbarHostState
                ),
                onOpenOrderDetailRequested = OpenOrderDetailIntent(model),
                onPhoneNumberSelected = OnPhoneNumberSelected(
                    activity = model,
                    orderState = { orderDetail.element },
                    phoneState = orderNote
                ),
                onCallDriverClick = CallDriverFunction(model),
                onRetryClick = OrderDetailNavigator(model),
                onAddNoteSelected = remember(showReason, imagePreview) {
                    // This uses the same remember pattern as the first branch, with
                    // ReasonSelectedHandler taking the same two states.
                    ReasonSelectedHandler(
                        isSubmitted = showReason,
                        selectedReason = imagePreview
                    )
                }
            )
        }

        // A null eligibility value skips both the refund launch and the dialog.
        refundEligible.value?.let {
            if (it.eligible) {
                // chatCsState is set to null before the refund screen is launched.
                model.viewModel.chatCsState.value = null

                // A null orderId launches nothing and shows an "Invalid Order ID" toast instead.
                orderDetail.element.orderId?.let {
                    Intent(
                        model,
                        RequestRefundActivity::class.java
                    ).apply {
                        // RequestRefundActivity must read the same "ExtraOrderId" key. The result
                        // returns through the activity's resultLauncher, not the launcher
                        // parameter.
                        putExtra("ExtraOrderId", it)
                    }.let(model.resultLauncher::launch)

                } ?: Toast.makeText(
                    model,
                    "Invalid Order ID",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // When the order is not eligible, the message from the check becomes the dialog
                // subtitle. Confirming runs ChatCsAction and dismissing runs ClearErrorAction,
                // both built on the activity, with the buttons laid out as ItemLayout.COLUMN.
                showConfirmDialog(
                    title = stringResource(R.string.refund_request_refund),
                    subtitle = it.message,
                    cancelLabel = stringResource(R.string.message_cancel),
                    confirmLabel = stringResource(R.string.refund_contact_cs),
                    onConfirm = ChatCsAction(model),
                    onDismiss = ClearErrorAction(model),
                    layout = ItemLayout.COLUMN
                )
            }
        }
    } else {
        // Any state other than Success shows only the loading view.
        LoadingView()
    }
}
