package app.payment.ui2

/**
 * Sets the visible state to false.
 */
class VisibilityHideAction(
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only hides; unlike DismissSheetAction, no confirmation callback follows.
        visibleState.value = false
    }
}
