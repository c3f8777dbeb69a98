/*
 * Stores each Dp it is called with into the held height state, replacing the last value.
 */
package com.fendavel.shop.feature.product.wishlist.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class DpStateUpdater(
    private val heightState: MutableState<Dp>
) : (Dp) -> Unit {
    override fun invoke(dp: Dp) {
        heightState.value = dp
    }
}
