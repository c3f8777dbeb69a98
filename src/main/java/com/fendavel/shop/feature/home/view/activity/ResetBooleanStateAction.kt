/*
 * Sets the held boolean state to false on each call, which recomposes anything that reads it.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.MutableState

internal class ResetBooleanStateAction(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
