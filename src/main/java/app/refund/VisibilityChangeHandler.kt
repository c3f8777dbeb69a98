/*
 * Visibility callback that forwards each reported flag to updateReasonOptionState.
 */
package app.refund

private class VisibilityChangeHandler(
    private val state: RequestRefundViewModel
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        state.updateReasonOptionState(visible)
    }
}
