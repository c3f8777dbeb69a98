/*
 * Collects Boolean values from a flow and asks the given FocusRequester for focus on each true
 * value; it ignores false values.
 */
package app.otp2

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.FlowCollector

class OnSmsReceivedCollector(
    private val focusRequester: FocusRequester
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            focusRequester.requestFocus()
        }
    }
}
