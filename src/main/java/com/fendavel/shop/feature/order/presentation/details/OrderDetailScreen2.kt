/*
 * Builds the order detail screen: a Scaffold whose top bar, bottom bar and body share the
 * activity, refund state and sheet state, followed by a modal bottom sheet. The body gets both
 * showBottomSheet and orderHolder, so it can choose a sheet type and open it. The sheet then
 * renders BottomSheetContent from those same two states. The loaded order travels through a
 * mutable reference, so handlers created earlier always see the latest order.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.activitysheet.ModalBottomSheetWrapper
import com.fendavel.shop.data.orderdata.model.RefundEligibleDataModel
import com.fendavel.shop.data.orderdata.model.RefundPointDataModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import modifiers.insetsPadding
import order.detail.OrderDetailDataUiModel
import app.state.results.OrderDetailState
import app.refund2.RefundListDataUiModel

/**
 * Most constructor values are passed unchanged to the child composables; only orderDetail and
 * referralLink are first wrapped in mutable references.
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
) {
    // The content writes the loaded order into this holder; its handlers read it from there.
    private val orderState = Ref.ObjectRef<OrderDetailDataUiModel>().apply { element = orderDetail }
    /**
     * Passed to the body as a mutable holder that starts with referralLink.
     */
    private val phoneNumberHolder = Ref.ObjectRef<String>().apply { element = referralLink }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Composer, p2: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The modifier fills the screen with insets padding and is applied to the whole
            // Scaffold.
            val modifier = insetsPadding(Modifier.fillMaxSize())

            // === Main Screen ===
            // The body receives both sheet states so it can choose a sheet type and open it.
            // BottomSheetContent then reads the same orderHolder.
            Scaffold(
                modifier = modifier,
                topBar = { OrderDetailContent2(activity, { orderState.element }, refundPoints, refundEnabled)() },
                bottomBar = { OrderDetailScreen(orderDetailState, navigator, activity, refundEnabled) },
            ) { paddingValues ->
                OrderDetailContent(
                    paddingValues,
                    orderDetailState,
                    orderState,
                    refundState,
                    activity,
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
            }

            // === Order Detail Bottom Sheet ===
            val visible = showBottomSheet.value
            // Created anew on every composition, and it reads orderHolder when the sheet content
            // composes, not here.
            val sheetContent = BottomSheetContent(showBottomSheet, orderHolder)
            // The dismiss callback is remembered and keyed on the visibility state holder, so
            // ModalBottomSheetWrapper gets the same object until that holder changes.
            p1.startReplaceableGroup(1157296644)
            val changed = p1.changed(showBottomSheet)
            var onDismiss = p1.rememberedValue()
            if (changed || onDismiss == Composer.Empty) {
                onDismiss = DismissSheetAction(showBottomSheet)
                p1.updateRememberedValue(onDismiss)
            }
            p1.endReplaceableGroup()
            // The content lambda passes 0 as the changed flags, so (0 and 0x51) is 0, not 16, and
            // BottomSheetContent never skips. It re-reads the sheet type each time it runs.
            ModalBottomSheetWrapper(visible, { sheetContent(it, currentComposer, 0) }, onDismiss as () -> Unit, Color.Transparent)
        }
    }
}
