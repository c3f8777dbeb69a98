/*
 * Shows a bottom sheet with the design-system body only while the given show state is true. The
 * sheet clears that state when it removes its view.
 */
package com.fendavel.shop.feature.design.system

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.activitysheet.ActivityBottomSheet

class DesignSystemDialogContent(
    private val showState: MutableState<Boolean>,
    private val activity: DesignSystemActivity,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val state = showState
        val body = DesignSystemBodyContent(activity = activity)
        // Setting the state to false in onRemoveView makes the next recomposition skip the sheet,
        // so it must be set true again to reappear.
        if (state.value) ActivityBottomSheet(
            title = "",
            showContent = true,
            content = { onDismiss -> body(onDismiss) },
            onRemoveView = {
                state.value = false
            },
        )
    }
}
