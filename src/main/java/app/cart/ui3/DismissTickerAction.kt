/*
 * Zero-argument callback that tells the view model's dismiss handler first, then collapses the
 * shared expanded flag.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState
import cart.CartViewModel

internal class DismissTickerAction(
    private val controller: CartViewModel,
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        controller.dismissHandler.onDismiss()
        expanded.value = false
    }
}
