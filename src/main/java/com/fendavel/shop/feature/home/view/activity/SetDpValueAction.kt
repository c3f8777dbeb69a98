/*
 * Stores a reported height in the Dp state that DynamicChannelContent2 uses as the cart bar's
 * bottom padding.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class SetDpValueAction(private val state: MutableState<Dp>) : (Dp) -> Unit {
    override fun invoke(dp: Dp) {
        state.value = Dp(dp.value)
    }
}
