/*
 * Returns the bottom sheet state held by a VelviVel option, or a new default state when the
 * current option is any other kind.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import kitchen.modifier.VelviVelBottomSheetState
import app.modifier.ModifierOption

class CartStateProvider(
    private val state: State<ModifierOption>,
) : () -> VelviVelBottomSheetState {

    override fun invoke(): VelviVelBottomSheetState =
        (state.value as? ModifierOption.VelviVel)?.state ?: VelviVelBottomSheetState()
}
