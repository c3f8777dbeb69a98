package app.payment.ui2

/**
 * Sets the visible state to true.
 */
class VisibilityShowAction(
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Repeated calls leave the state true; there is no toggle.
        visibleState.value = true
    }
}
