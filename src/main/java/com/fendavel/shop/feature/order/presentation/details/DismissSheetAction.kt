/*
 * Hides a bottom sheet by setting its shared visibility state to false.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.MutableState

class DismissSheetAction(
    private val showSheet: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showSheet.value = false
    }
}
