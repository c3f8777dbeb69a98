package app.cart.ui6

import app.cart.ui2.BottomSheetState

/**
 * Sends the Empty state to [onEvent].
 */
internal class OnEmptyStateClick(
    val onEvent: (BottomSheetState) -> Unit,
) : () -> Unit {
    /**
     * Always sends the same Empty state. No other state is ever emitted.
     */
    override fun invoke() {
        onEvent(BottomSheetState.Empty)
    }
}
