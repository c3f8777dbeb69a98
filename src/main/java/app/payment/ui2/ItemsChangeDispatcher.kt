/*
 * Forwards the item list held in a state to a callback when invoked.
 */
package app.payment.ui2

import app.payment.model.PaymentTypeUiItem

/**
 * Calls onItemsChanged with the current list.
 */
class ItemsChangeDispatcher(
    private val onItemsChanged: (List<PaymentTypeUiItem>) -> Unit,
    private val itemsState: androidx.compose.runtime.MutableState<List<PaymentTypeUiItem>>,
) : () -> Unit {
    override fun invoke() {
        // The list is read when the call runs, not at construction, so later updates are seen.
        onItemsChanged(itemsState.value)
    }
}
