package app.payment.ui2

/**
 * Sets the visible state to false and invokes the callback.
 */
class DismissSheetAction(
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Hidden first, so onConfirm already observes visibleState as false.
        visibleState.value = false
        onConfirm()
    }
}
