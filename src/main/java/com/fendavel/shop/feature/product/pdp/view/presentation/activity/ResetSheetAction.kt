/*
 * Hides a sheet by setting the shared visibility state to false each time it is invoked.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.MutableState

class ResetSheetAction(
    val sheetVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        sheetVisible.value = false
    }
}
