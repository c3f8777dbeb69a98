/*
 * Picks the bottom sheet body from the current sheet type: a platform fee section, a special-note
 * line item section, or nothing for any other type. Both shown sections get a dismiss callback
 * that sets the shared visibility state to false. That callback is remembered, so it is reused
 * across recompositions until the state holder itself changes.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.order.ui2.OrderLineItemsSection
import app.order.ui2.PlatformFeeSection

/**
 * Holds the two state objects shared with the screen: the screen sets the sheet type and opens the
 * sheet, and this class reads that type and closes the sheet.
 */
class BottomSheetContent(
    private val showSheet: MutableState<Boolean>,
    private val sheetType: MutableState<BottomSheetState>
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Function0<Unit>, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Reading the state during composition subscribes this content to it, so a new sheet
            // type recomposes the body.
            val s = sheetType.value
            when (s) {
                is BottomSheetState.PlatformFeeBottomSheet -> {
                    // Each branch opens its own replaceable group, so switching sheet types does
                    // not reuse remembered slots from the other branch.
                    p2.startReplaceableGroup(-984717957)
                    // The cast only succeeds because this reads the same value that the when just
                    // matched.
                    val platformFee =
                        (sheetType.value as BottomSheetState.PlatformFeeBottomSheet).platformFee
                    // Remembered dismiss callback, recreated only when the state holder changes
                    p2.startReplaceableGroup(1157296644)
                    // The remembered dismiss action is rebuilt only when a different state holder
                    // is passed, or on first composition when the slot is Composer.Empty.
                    val changed = p2.changed(showSheet)
                    var onDismiss = p2.rememberedValue()
                    if (changed || onDismiss == Composer.Empty) {
                        onDismiss = DismissSheetAction(showSheet)
                        p2.updateRememberedValue(onDismiss)
                    }
                    p2.endReplaceableGroup()
                    PlatformFeeSection(platformFee, onClickClose = onDismiss as () -> Unit)
                    p2.endReplaceableGroup()
                }

                is BottomSheetState.SpecialNoteBottomSheet -> {
                    p2.startReplaceableGroup(-984717446)
                    val orderLineItem =
                        (sheetType.value as BottomSheetState.SpecialNoteBottomSheet).orderLineItem
                    p2.startReplaceableGroup(1157296644)
                    val changed = p2.changed(showSheet)
                    var onDismiss = p2.rememberedValue()
                    if (changed || onDismiss == Composer.Empty) {
                        onDismiss = DismissSheetAction(showSheet)
                        p2.updateRememberedValue(onDismiss)
                    }
                    p2.endReplaceableGroup()
                    // For a special-note sheet, the delete action only hides the sheet.
                    OrderLineItemsSection(orderLineItem, onDelete = onDismiss as () -> Unit)
                    p2.endReplaceableGroup()
                }

                else -> {
                    // Other sheet types show nothing
                    p2.startReplaceableGroup(-984716975)
                    p2.endReplaceableGroup()
                }
            }
        }
    }
}
