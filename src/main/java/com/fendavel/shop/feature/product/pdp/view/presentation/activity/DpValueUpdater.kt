/*
 * Writes each received Dp into the held MutableState, rebuilding it from its raw float, which
 * yields an equal Dp.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class DpValueUpdater(
    private val state: MutableState<Dp>,
) : (Dp) -> Unit {

    override fun invoke(value: Dp) {
        state.value = Dp(value.value)
    }
}
