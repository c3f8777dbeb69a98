/*
 * A callback that writes false to the held Boolean state. Calling it again leaves the value false.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.MutableState

class ResetFlagActionAlt(
    private val flagState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flagState.value = false
    }
}
