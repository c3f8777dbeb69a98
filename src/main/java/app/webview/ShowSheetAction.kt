package app.webview

import androidx.compose.runtime.MutableState

/**
 * Sets the flag to true when invoked
 */
class ShowSheetAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Never resets the flag; repeated calls leave it true.
     */
    override fun invoke() {
        flagState.value = true
    }
}
