package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.MutableState

/** Resets the dismiss flag to false. */
class DismissFlagAction(private val dismissFlag: MutableState<Boolean>) : () -> Unit {
    /**
     * Writing the state notifies every composition that reads dismissFlag, including the content
     * slot.
     */
    override fun invoke() {
        dismissFlag.value = false
    }
}
