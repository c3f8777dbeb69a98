package com.fendavel.shop.feature.order.presentation.details

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.fendavel.shop.data.orderdata.model.RefundEligibleDataModel
import com.fendavel.shop.data.orderdata.model.RefundPointDataModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import modifiers.insetsPadding
import order.detail.OrderDetailDataUiModel
import app.state.results.OrderDetailState
import app.refund2.RefundListDataUiModel
import sheet.BottomSheetDialog

/**
 * Root content: a Scaffold with top bar, bottom bar and body, then a bottom sheet dialog driven by
 * showBottomSheet.
 */
class OrderDetailScreen2(
    private val showBottomSheet: MutableState<Boolean>,
    private val activity: OrderDetailActivity,
    orderDetail: OrderDetailDataUiModel,
    private val refundPoints: State<RefundPointDataModel>,
    private val refundEnabled: MutableState<Boolean>,
    private val orderDetailState: OrderDetailState,
    private val navigator: SnackbarHostState,
    private val refundState: MutableState<RefundListDataUiModel>,
    referralLink: String,
    private val orderHolder: MutableState<BottomSheetState>,
    private val coroutineScope: CoroutineScope,
    private val refundLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val snackbarHostState: MutableState<String>,
    private val refundEligibleState: State<RefundEligibleDataModel?>
) : Function2<Composer, Int, Unit> {
    // The content writes the loaded order into this holder; its handlers read it from there.
    private val orderState = Ref.ObjectRef<OrderDetailDataUiModel>().apply { element = orderDetail }
    private val phoneNumberHolder = Ref.ObjectRef<String>().apply { element = referralLink }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val modifier = insetsPadding(androidx.compose.foundation.layout.f_2.e(Modifier))

            // === Main Screen ===
            val topBar = composableLambda(
                p1, -1697792012, true,
                OrderDetailTopBar(activity, orderState, refundPoints, refundEnabled)
            )
            val bottomBar = composableLambda(
                p1, -745960173, true,
                OrderDetailBottomBar(orderDetailState, navigator, activity, refundEnabled)
            )
            // The body receives both sheet states so it can choose a sheet type and open it.
            // BottomSheetContent then reads the same orderHolder.
            val content = composableLambda(
                p1, 1789890587, true,
                OrderDetailContent(
                    orderDetailState,
                    orderState,
                    activity,
                    refundState,
                    phoneNumberHolder,
                    showBottomSheet,
                    orderHolder,
                    coroutineScope,
                    refundLauncher,
                    refundPoints,
                    navigator,
                    snackbarHostState,
                    refundEligibleState
                )
            )
            Scaffold(
                modifier, null, topBar, bottomBar, null, null, 0, false, null, false, null, 0.0f,
                0L, 0L, 0L, 0L, 0L, content, p1, 3456, 12582912, 131058
            )

            // === Order Detail Bottom Sheet ===
            val visible = showBottomSheet.value
            val sheetContent = composableLambda(
                p1, -1424377481, true,
                BottomSheetContent(showBottomSheet, orderHolder)
            )
            // The dialog-level dismiss callback is remembered per showBottomSheet instance, as
            // inside the sheet, so both clear the same flag.
            p1.startReplaceableGroup(1157296644)
            val changed = p1.changed(showBottomSheet)
            var onDismiss = p1.rememberedValue()
            if (changed || onDismiss == Composer.Empty) {
                onDismiss = DismissSheetAction(showBottomSheet)
                p1.updateRememberedValue(onDismiss)
            }
            p1.endReplaceableGroup()
            // The dialog is called whether visible or not; visibility is passed as a value,
            // keeping its slot in place.
            BottomSheetDialog(visible, sheetContent, onDismiss as () -> Unit, l1.x_2.i, p1, 3120, 0)
        }
    }
}
