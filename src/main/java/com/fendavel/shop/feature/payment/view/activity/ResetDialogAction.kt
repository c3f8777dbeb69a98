/*
 * Callback that sets the shared dialog flag to false whenever it is invoked.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState

class ResetDialogAction(
    private val dialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
    }
}
