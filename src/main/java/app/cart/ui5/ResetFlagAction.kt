/*
 * Sets a shared Boolean state to false when invoked; the error banner uses it as its dismiss
 * action.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ResetFlagAction(
    private val flagState: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        flagState.value = false
    }
}
