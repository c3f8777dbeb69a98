/*
 * Click handler that writes its fixed string into the shared state, which selects that chip.
 */
package app.cart.view

import androidx.compose.runtime.MutableState

class SelectDeliveryItemAction(
    private val state: MutableState<String>,
    private val value: String,
) : Function0<Unit> {
    override fun invoke() {
        state.value = value
    }
}
