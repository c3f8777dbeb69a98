/*
 * Returns the bottom sheet state held by a ModifierItem option, or a new default state for any
 * other option; each call reads state.value, so it reflects the latest option.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import kitchen.modifier.ModifierItemBottomSheetState
import app.modifier.ModifierOption

class CartDetailStateProvider(
    private val state: State<ModifierOption>,
) : () -> ModifierItemBottomSheetState {

    override fun invoke(): ModifierItemBottomSheetState =
        (state.value as? ModifierOption.ModifierItem)?.state ?: ModifierItemBottomSheetState()
}
