/*
 * Clears the loading flag; the super-delivery page remembers it as its dismiss callback.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState

class ResetLoadingAction(
    private val loadingState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        loadingState.value = false
    }
}
