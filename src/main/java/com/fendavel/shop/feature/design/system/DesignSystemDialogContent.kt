package com.fendavel.shop.feature.design.system

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import sheet.BottomSheet

class DesignSystemDialogContent(
    private val showState: MutableState<Boolean>,
    private val activity: DesignSystemActivity,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val state = showState
        BottomSheet(
            visible = state.value,
            content = DesignSystemBodyContent(activity = activity),
            onClose = {
                state.value = false
            },
        )
    }
}
