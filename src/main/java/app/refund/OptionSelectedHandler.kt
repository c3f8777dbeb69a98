/*
 * Selection callback that stores the received index and reason text in the two states, then passes
 * false to the view model's updateReasonOptionState.
 */
package app.refund

import androidx.compose.runtime.MutableState

private class OptionSelectedHandler(
    private val reasonState: MutableState<String>,
    private val state: RequestRefundViewModel,
    private val selectedIndex: MutableState<Int>
) : (Int, String) -> Unit {
    override fun invoke(index: Int, reason: String) {
        selectedIndex.value = index
        reasonState.value = reason
        state.updateReasonOptionState(false)
    }
}
