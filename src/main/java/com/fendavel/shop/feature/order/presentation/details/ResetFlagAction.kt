/*
 * A callback that sets the held Boolean state to false each time it runs, so repeated calls change
 * nothing further.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.MutableState

class ResetFlagAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flagState.value = false
    }
}
