/*
 * A click handler that negates a shared Boolean state on each call, which toggles CVV visibility.
 */
package alerts

import androidx.compose.runtime.MutableState

class VisibilityToggle(val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = !isCvvVisible(visibleState)
    }
}
