/*
 * Writes each received boolean straight into the held Compose state, so readers of that state
 * recompose.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.MutableState

class SetFlagAction(private val stateFlag: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        this.stateFlag.value = booleanValue
    }
}
