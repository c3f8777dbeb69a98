/*
 * A no-argument callback that sets the shared loading state to false whenever invoked.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState

class ClearLoadingAction(
    private val loadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        loadingState.value = false
    }
}
