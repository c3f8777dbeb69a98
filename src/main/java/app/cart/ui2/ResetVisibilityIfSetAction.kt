/*
 * Clears the checkout loading flag only while the visibility state reads true; otherwise calling
 * it does nothing.
 */
package app.cart.ui2

import androidx.compose.runtime.State
import cart.CartViewModel

internal class ResetVisibilityIfSetAction(
    private val checkoutViewModel: CartViewModel,
    private val visibilityState: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (visibilityState.value) {
            checkoutViewModel.loadingState.value = false
        }
    }
}
