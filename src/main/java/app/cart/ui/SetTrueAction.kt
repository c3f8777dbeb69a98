/*
 * Sets visibleState to true on each invocation; repeating it changes nothing.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

internal class SetTrueAction(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
