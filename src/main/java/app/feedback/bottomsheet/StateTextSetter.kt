/*
 * One-argument callback that writes each string it receives into the shared text state.
 */
package app.feedback.bottomsheet

import androidx.compose.runtime.MutableState

class StateTextSetter(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        state.value = value
    }
}
