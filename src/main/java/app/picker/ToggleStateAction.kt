/*
 * Flips the Boolean state on every call and ignores the checked value it is given.
 */
package app.picker

import androidx.compose.runtime.MutableState

private class ToggleStateAction(
    private val flagState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        flagState.value = flagState.value.not()
    }
}
