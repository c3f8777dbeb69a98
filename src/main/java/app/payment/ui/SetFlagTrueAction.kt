/*
 * Sets the shared Compose state flag to true; CountdownTimerFactory installs it as onFinish.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
