/*
 * Sets the shared boolean state to true each time it is invoked.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

/**
 * Sets flag to true
 * */
class SetFlagTrueAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
